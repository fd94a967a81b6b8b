package app.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Base for ad callbacks. Subclasses must handle load success and failure; overriding close is
 * optional.
 */
public abstract class AdCallback2 {
    public RewardItem rewardItem;

    public abstract void onAdLoaded(RewardItem rewardItem);

    public abstract void onAdFailedToLoad(String error);

    /** An error before or instead of the show (the same as a failed load for the caller). */
    public void onError(String error) {
        onAdFailedToLoad(error);
    }

    public void onAdClosed() {
        // overwrite me!
    }

}
