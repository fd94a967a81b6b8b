/*
 * Handles the show lifecycle of one pooled interstitial, updating the InterstitialAds manager's
 * shared isShowing, lastShownTime and adsPool state as the ad shows, closes or fails. All three
 * callbacks finish the LoadingActivity if it is open, so the loading screen does not stay behind
 * the ad. On close, the caller continues in one of two ways: posting OnInterstitialAdDismiss on
 * the EventBus when showInterstitial is set, or running onComplete. On failure, control passes to
 * showBackupInterstitial with the same flag and runnable.
 */
package app.ads;

import android.app.Activity;

import com.veltelix.ads.ads.utility.OnInterstitialAdDismiss;
import com.screen.LoadingActivity;

public final class AdRetryCallback implements i7.ScreenContent {
    public final InterstitialAds adManager;
    public final Activity activity;
    public final boolean showInterstitial;
    public final Runnable onComplete;
    public final String adKey;
    /**
     * When true, a new ad is requested for adKey as soon as this one is shown, so the pool is
     * refilled under the same key.
     */
    public final boolean retry;

    public AdRetryCallback(InterstitialAds interstitialAds, Activity activity, boolean showInterstitial, Runnable onComplete, String adKey, boolean retry) {
        this.adManager = interstitialAds;
        this.activity = activity;
        this.showInterstitial = showInterstitial;
        this.onComplete = onComplete;
        this.adKey = adKey;
        this.retry = retry;
    }

    @Override
    public final void onAdShown(AdProvider adProvider) {
        InterstitialAds interstitialAds = this.adManager;
        interstitialAds.isShowing = true;
        // The ad just consumed is dropped from the pool under its key before any replacement load
        // starts for that key.
        interstitialAds.adsPool.remove(this.adKey);
        if (this.retry) {
            interstitialAds.loadPlacement(this.activity, this.adKey, null);
        }
        Activity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        // Close the activity started for result with request code 1001, if it is still open
        if (LoadingActivity.isOpen) {
            // The static flag is cleared before finishing, so a later close or failure callback
            // skips finishActivity.
            LoadingActivity.isOpen = false;
            activity.finishActivity(1001);
        }
    }

    @Override
    public final void onAdClosed(AdProvider adProvider) {
        // lastShownTime is stamped when the ad closes, not when it is shown.
        this.adManager.lastShownTime = System.currentTimeMillis();
        this.adManager.isShowing = false;

        Activity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        if (LoadingActivity.isOpen) {
            LoadingActivity.isOpen = false;
            activity.finishActivity(1001);
        }

        // Only one continuation runs: the EventBus event when showInterstitial is true, otherwise
        // onComplete, which may be null.
        if (this.showInterstitial) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new OnInterstitialAdDismiss());
        } else {
            Runnable runnable = this.onComplete;
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    @Override
    public final void onAdFailed(String str) {
        this.adManager.isShowing = false;
        Activity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        if (LoadingActivity.isOpen) {
            LoadingActivity.isOpen = false;
            activity.finishActivity(1001);
        }

        InterstitialAds interstitialAds = this.adManager;
        boolean z = this.showInterstitial;
        Runnable runnable = this.onComplete;
        // No dismiss event is posted and onComplete is not run here; both the flag and the
        // runnable go to the backup path, which continues the flow.
        interstitialAds.showBackupInterstitial(activity, z, runnable);
    }
}
