/*
 * Closes the loading screen and continues the caller around an interstitial without touching any
 * ad manager state. onAdShown only finishes the LoadingActivity if it is open. onAdClosed and
 * onAdFailed do the same and then continue identically: posting OnInterstitialAdDismiss when
 * showInterstitial is true, and otherwise running onDismiss if it is not null.
 */
package app.ads;

import android.app.Activity;

import com.veltelix.ads.ads.utility.OnInterstitialAdDismiss;
import com.screen.LoadingActivity;

public final class InterstitialDismissCallback implements i7.ScreenContent {
    public final Activity activity;
    public final boolean showInterstitial;
    public final Runnable onDismiss;

    public InterstitialDismissCallback(Activity activity, boolean showInterstitial, Runnable runnable) {
        this.activity = activity;
        this.showInterstitial = showInterstitial;
        this.onDismiss = runnable;
    }

    @Override
    public final void onAdShown(AdProvider adProvider) {
        Activity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        // Close the activity started for result with request code 1001, if it is still open
        if (LoadingActivity.isOpen) {
            // Clearing the static flag first lets whichever callback fires later skip
            // finishActivity.
            LoadingActivity.isOpen = false;
            activity.finishActivity(1001);
        }
    }

    @Override
    public final void onAdClosed(AdProvider adProvider) {
        Activity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        if (LoadingActivity.isOpen) {
            LoadingActivity.isOpen = false;
            activity.finishActivity(1001);
        }
        if (this.showInterstitial) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new OnInterstitialAdDismiss());
            // Returning here means onDismiss never runs once the event has been posted.
            return;
        }
        Runnable runnable = this.onDismiss;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final void onAdFailed(String str) {
        Activity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        if (LoadingActivity.isOpen) {
            LoadingActivity.isOpen = false;
            activity.finishActivity(1001);
        }
        if (this.showInterstitial) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new OnInterstitialAdDismiss());
            return;
        }
        Runnable runnable = this.onDismiss;
        if (runnable != null) {
            runnable.run();
        }
    }
}
