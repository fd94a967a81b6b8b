/*
 * Lets implementers write ad-named methods while AdLoadListener callers still reach them, because
 * onLoaded and onLoadFailed forward to those methods.
 */
package listeners;

import admob.AdmobRewardedAd;
import adunits.LoadedAd;
import core.AdLoadListener;

/** A load listener named by ad events (loaded / failed to load); the same two events as AdLoadListener. */
public interface AdEventListener extends AdLoadListener {
    void onAdLoaded(LoadedAd loadedAd);

    void onAdFailedToLoad(String reason);

    /**
     * The rewarded ad is handed on as its LoadedAd supertype.
     */
    @Override
    default void onLoaded(AdmobRewardedAd ad) {
        onAdLoaded(ad);
    }

    @Override
    default void onLoadFailed(String error) {
        onAdFailedToLoad(error);
    }
}
