/*
 * Receives AppsFlyer conversion and attribution callbacks. When enabled is true, each callback
 * writes one debug log line naming itself; the payloads and error strings are never logged or
 * stored.
 */
package app.marketing;

import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;


public final class MarketingAttributionListener implements
        AppsFlyerConversionListener {
    
    /**
     * Public and mutable, so logging can be switched on or off after construction.
     */
    public boolean enabled;

    /**
     * The no-argument constructor starts with logging off.
     */
    public MarketingAttributionListener() {
        this(false);
    }

    public MarketingAttributionListener(boolean enabled) { this.enabled = enabled; }
    

    @Override
    public void onConversionDataSuccess(Map<String, Object> conversionData) {
        if (enabled) Log.d("DemoMarketingManagement", "onConversionDataSuccess: ");
    }
    @Override
    public void onConversionDataFail(String error) {
        if (enabled) Log.d("DemoMarketingManagement", "onConversionDataFail: ");
    }
    @Override
    public void onAppOpenAttribution(Map<String, String> attributionData) {
        if (enabled) Log.d("DemoMarketingManagement", "onAppOpenAttribution: ");
    }
    @Override
    public void onAttributionFailure(String error) {
        if (enabled) Log.d("DemoMarketingManagement", "onAttributionFailure: ");
    }

}
