package app.marketing;

import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Collection;
import java.util.Map;

import lk.s_2;
import ml.c_2;

/**
 * Attribution callbacks only log their own names when enabled; payloads and error strings are
 * never read.
 */
public final class MarketingAttributionListener implements
        AppsFlyerConversionListener,
        jn.a_2 {
    
    public boolean enabled;

    /**
     * Logging is off by default.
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

    @Override
    public Iterable a(Object parent) {
        // Throws ClassCastException unless parent is a c_2 or null.
        c_2 element = (c_2) parent;
        Collection collection = null;
        if (enabled) {
            // When enabled, the lookup goes through element.a() instead of parent itself.
            element = element != null ? element.a() : null;
        }
        if (element != null) {
            collection = element.j();
        }
        // Never returns null: a missing element or collection yields s_2.c.
        return collection == null ? s_2.c : (Iterable) collection;
    }
}
