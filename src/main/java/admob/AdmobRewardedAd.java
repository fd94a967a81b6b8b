/*
 * Holds an AdMob rewarded interstitial for one unit; ad stays null until AdmobRewardedLoadListener
 * stores the loaded ad.
 */
package admob;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import adunits.LoadedAd;

/** An AdMob rewarded interstitial of one unit id; ad is set once loaded. */
public final class AdmobRewardedAd implements LoadedAd {
    public final String unitId;
    public RewardedInterstitialAd ad;

    public AdmobRewardedAd(String unitId) {
        this.unitId = unitId;
    }
}
