/*
 * Pairs a rewarded ad with the unit id it was loaded from.
 */
package adapi;

import com.google.android.gms.ads.rewarded.RewardedAd;

/** A pooled rewarded ad: its unit id and the loaded ad. */
public class RewardAdHolder {
    public String adUnit;
    public RewardedAd rewardedAd;
}
