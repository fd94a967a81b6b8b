package core;

import admob.AdmobRewardedAd;

/** Load result of a rewarded interstitial unit. */
public interface AdLoadListener {
    void onLoadFailed(String error);

    void onLoaded(AdmobRewardedAd ad);
}
