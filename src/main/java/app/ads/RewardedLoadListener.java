package app.ads;

import admob.AdmobRewardedAd;
import core.AdLoadListener;

import java.util.HashMap;

/**
 * Puts a loaded rewarded interstitial into the loader's pool and removes its unit from the loading set.
 */
public final class RewardedLoadListener implements AdLoadListener {

    public final RewardedInterstitialLoader loader;
    public final String unitKey;
    public final AdLoadListener callback;

    public RewardedLoadListener(RewardedInterstitialLoader loader, String unitKey, AdLoadListener callback) {
        this.loader = loader;
        this.unitKey = unitKey;
        this.callback = callback;
    }

    /** A listener that only reports (no loader to update): used where the load is rejected before it starts. */
    public RewardedLoadListener(AdLoadListener callback) {
        this(null, null, callback);
    }

    /** Reports a rejected load to the callback. */
    public final void onFailed(String error) {
        if (callback != null) {
            callback.onLoadFailed(error);
        }
    }

    @Override
    public final void onLoadFailed(String error) {
        AdLoadListener callback = this.callback;
        if (callback != null) {
            callback.onLoadFailed(error);
        }

        // On failure the callback runs before the key leaves the loading set. On success the key
        // is removed first.
        this.loader.loadingUnits.remove(this.unitKey);
    }

    @Override
    public final void onLoaded(AdmobRewardedAd obj) {
        HashMap adsPool = this.loader.adsPool;
        // A new ad replaces any earlier pool entry under the same key.
        adsPool.put(this.unitKey, obj);
        this.loader.loadingUnits.remove(this.unitKey);
        AdLoadListener callback = this.callback;
        if (callback != null) {
            callback.onLoaded(obj);
        }
    }
}
