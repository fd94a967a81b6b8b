/*
 * Wraps a caller's AdCallback2 for one shown rewarded ad. Results go to the wrapped callback, and
 * a reward also frees the unit's cache slot and starts loading the next ad for the placement.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardShowCallback extends AdCallback2 {

    public final AdCallback2 callback;
    public final RewardAdManager manager;
    public final String unitKey;

    public final boolean shouldLoadNext;
    public final Activity activity;
    public final String placementKey;

    public RewardShowCallback(AdCallback2 callback, RewardAdManager manager,
                              String key, Activity activity, String placementKey
                              ) {
        this.callback = callback;
        this.manager = manager;
        this.unitKey = key;
        // Always true from this constructor, so every reward triggers a reload.
        this.shouldLoadNext = true;
        this.activity = activity;
        this.placementKey = placementKey;
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdLoaded(RewardItem bannerLogger) {
        AdCallback2 callback = this.callback;
        if (callback != null) {
            callback.onAdLoaded(bannerLogger);
        }
        RewardAdManager manager = this.manager;
        // The removal must come before the reload; otherwise loadRewardAd would reject it as
        // "already loaded".
        manager.adsCache.remove(unitKey);
        if (shouldLoadNext) {
            manager.loadRewardAd(activity, placementKey, null);
        }
    }

    @Override
    public final void onAdFailedToLoad(String error) {
        AdCallback2 callback = this.callback;
        if (callback != null) {
            callback.onAdFailedToLoad(error);
        }
    }
}
