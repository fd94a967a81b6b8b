/*
 * Passes AdMob's rewarded load callback on to the app's AdLoadListener. It stores the ad in the
 * AdUnitRequest first, so the listener receives the filled request.
 */
package adunits;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** Stores the loaded rewarded ad in its request and reports the result to the request's listener. */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final AdUnitRequest request;
    public final Activity activity;

    public RewardedLoadCallback(AdUnitRequest request, Activity activity) {
        this.request = request;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd ad) {
        request.rewardedAd = ad;
        // The listener is read only when the result arrives, so one set after loading started is
        // still called; while it is null, a loaded ad is only stored and a failure goes
        // unreported.
        if (request.loadListener != null) {
            request.loadListener.onAdLoaded(request);
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        if (request.loadListener != null) {
            request.loadListener.onAdFailedToLoad(error.getMessage());
        }
    }
}
