/*
 * Receives AdMob's rewarded-interstitial load result for one AdmobRewardedAd. On success it fills
 * the ad field, and it passes the holder or the error message to an optional AdLoadListener.
 */
package admob;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import core.AdLoadListener;

/** Stores the loaded rewarded interstitial in its holder and reports to the listener. */
public final class AdmobRewardedLoadListener extends RewardedInterstitialAdLoadCallback {
    public final AdmobRewardedAd holder;
    public final AdLoadListener listener;
    public final Activity activity;

    public AdmobRewardedLoadListener(AdmobRewardedAd holder, AdLoadListener listener, Activity activity) {
        this.holder = holder;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(@NonNull RewardedInterstitialAd ad) {
        // Stored even when there is no listener, so the holder is usable by whoever still holds a
        // reference to it.
        holder.ad = ad;
        if (listener != null) {
            listener.onLoaded(holder);
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        // A failure leaves holder.ad as it was; with a null listener the failure goes unreported.
        if (listener != null) {
            listener.onLoadFailed(error.getMessage());
        }
    }
}
