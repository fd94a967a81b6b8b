package admob;

import adapi.RewardAdHolder;

/** A pooled AdMob rewarded ad. */
public class AdmobRewardHolder extends RewardAdHolder {
}
