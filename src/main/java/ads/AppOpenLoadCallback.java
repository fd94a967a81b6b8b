/*
 * Receives the result of one app open ad load request. On success it hands the ad to its
 * AppOpenManager, stamps the load time and tells the listener; on failure it wraps the SDK message
 * in an exception for the listener.
 */
package ads;

import android.util.Log;

import app.ads.AdLoadListener;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final String adUnitId;
    public final AppOpenManager manager;
    /**
     * Held as the general listener type, but the constructor only accepts a FallbackAdListener, so
     * a failure reported here leads to the remaining ad units being tried.
     */
    public final AdLoadListener listener;

    public AppOpenLoadCallback(
            AppOpenManager manager, FallbackAdListener listener, String adUnitId) {
        this.manager = manager;
        this.listener = listener;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        AdLoadListener adLoadListener = this.listener;
        if (adLoadListener != null) {
            // The listener gets a NullPointerException carrying the SDK message, not the
            // LoadAdError itself.
            adLoadListener.onFailure(new NullPointerException("Load ad error " + loadAdError.getMessage()));
        }
        Log.d("TAG::", "onAdFailedToLoad: " + "Open ads " + loadAdError.getMessage() + " ");
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AppOpenManager manager = this.manager;
        manager.appOpenAd = ad;
        ad.setOnPaidEventListener(adValue -> Log.d("TAG::", "Open ads paid " + adValue.getValueMicros() + " " + adValue.getCurrencyCode()));
        // isAdAvailable compares this timestamp with the current time to expire the ad after four
        // hours.
        manager.loadTime = new Date().getTime();
        AdLoadListener listener = this.listener;
        if (listener != null) {
            listener.onSuccess(ad);
        }
        Log.d("TAG::", "onAdLoaded: Open ads " + this.adUnitId + " ");
    }
}
