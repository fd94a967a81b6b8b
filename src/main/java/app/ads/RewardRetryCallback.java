/*
 * Per-attempt listener in the rewarded load chain. A failure removes the attempted placement from
 * the shared list and asks RewardAdManager.loadAdUnit to try the next enabled entry, with the same
 * downstream listener. A success is passed straight on. The chain ends when loadAdUnit finds no
 * enabled entry and reports a failure downstream.
 */
package app.ads;

import android.app.Activity;

import java.util.List;

import adconfig.AdPlacement;
import adunits.AdUnitRequest;
import kotlin.jvm.internal.Intrinsics;
import listeners.AdLoadListener;

public final class RewardRetryCallback
        implements AdLoadListener {

        public final   AdLoadListener nextListener;
        public final   List adsList;
        public final   AdPlacement placement;
        public final   RewardAdManager manager;
        public final   Activity activity;
        public final   String placementKey;

    public RewardRetryCallback(
            AdLoadListener nextListener,
            List adsList,
            AdPlacement placement,
            RewardAdManager manager,
            Activity activity,
            String placementKey) {
        this.nextListener = nextListener;
        this.adsList = adsList;
        this.placement = placement;
        this.manager = manager;
        this.activity = activity;
        this.placementKey = placementKey;
    }

    @Override
    public final void onAdFailedToLoad(String error) {
        AdPlacement placement = this.placement;
        List adsList = this.adsList;
        // Without this removal, loadAdUnit would pick the same first enabled entry again.
        adsList.remove(placement);
        manager.loadAdUnit(
                activity,
                placementKey,
                adsList,
                nextListener);
    }

    @Override
    public final void onAdLoaded(AdUnitRequest unit) {
        AdLoadListener nextListener = this.nextListener;
        // A null downstream listener throws here, whereas loadAdUnit's failure paths accept null.
        Intrinsics.checkNotNull(nextListener);
        nextListener.onAdLoaded(unit);
    }

}
