// Stand-in for Google Mobile Ads (not served here): told of the reward (amount 1, type "reward") before a rewarded ad is dismissed.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
