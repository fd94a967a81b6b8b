/*
 * Final step of a rewarded load chain. It records the outcome in RewardAdManager's shared adsCache
 * and loadingUnits and informs the caller's listener.
 */
package app.ads;

import java.util.HashMap;

import adunits.AdUnitRequest;
import listeners.AdLoadListener;

public final class RewardLoadTracker implements AdLoadListener {

    public final   RewardAdManager manager;
    public final   String unitKey;
    public final   AdLoadListener nextListener;

    public RewardLoadTracker(RewardAdManager manager, String unitKey, RewardLoadCallback next) {
        this.manager = manager;
        this.unitKey = unitKey;
        this.nextListener = next;
    }

    @Override
    public final void onAdFailedToLoad(String error) {
        AdLoadListener nextListener = this.nextListener;
        if (nextListener != null) {
            nextListener.onAdFailedToLoad(error);
        }
        // The listener runs before the key is removed, so a new load it starts for this key is
        // still rejected as in progress.
        manager.loadingUnits.remove(unitKey);
    }

    @Override
    public final void onAdLoaded(AdUnitRequest unit) {
        RewardAdManager manager = this.manager;
        HashMap adsCache = manager.adsCache;
        String unitKey = this.unitKey;
        // Cached before the listener runs, so the ad is already in adsCache when onAdLoaded
        // arrives.
        adsCache.put(unitKey, unit);
        manager.loadingUnits.remove(unitKey);
        AdLoadListener nextListener = this.nextListener;
        if (nextListener != null) {
            nextListener.onAdLoaded(unit);
        }
    }

}
