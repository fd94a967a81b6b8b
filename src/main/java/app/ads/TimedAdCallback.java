/*
 * Wraps another show callback for the backup interstitial, updating InterstitialAds state and
 * forwarding to next, which may be null. On show, it forwards first, marks an ad as showing,
 * removes the backup unit from the pool and requests the backup placement again. On close or
 * failure, it clears isShowing and then either posts OnInterstitialAdDismiss, when
 * showInterstitial is true, or forwards to next, never both.
 */
package app.ads;

import android.app.Activity;

import com.veltelix.ads.ads.utility.OnInterstitialAdDismiss;

public final class TimedAdCallback implements i7.ScreenContent {
    public final InterstitialAds interstitialAds;
    public final boolean showInterstitial;
    public final i7.ScreenContent next;
    public final Activity activity;

    public TimedAdCallback(InterstitialAds interstitialAds, boolean showInterstitial, i7.ScreenContent next, Activity activity) {
        this.interstitialAds = interstitialAds;
        this.showInterstitial = showInterstitial;
        this.next = next;
        this.activity = activity;
    }

    @Override
    public final void onAdShown(AdProvider adProvider) {
        // next receives the show event before the pool is changed.
        i7.ScreenContent next = this.next;
        if (next != null) {
            next.onAdShown(adProvider);
        }
        InterstitialAds interstitialAds = this.interstitialAds;
        interstitialAds.isShowing = true;
        // The consumed backup ad leaves the pool under backupUnitKey, and a new one is requested
        // under backupPlacementKey.
        interstitialAds.adsPool.remove(interstitialAds.backupUnitKey());
        String str = interstitialAds.backupPlacementKey;
        interstitialAds.loadPlacement(activity, str, null);
    }

    @Override
    public final void onAdClosed(AdProvider adProvider) {
        InterstitialAds interstitialAds = this.interstitialAds;
        interstitialAds.isShowing = false;
        interstitialAds.lastShownTime = System.currentTimeMillis();
        // lastShownTime is stamped before this branch, so it is set whichever continuation runs.
        if (this.showInterstitial) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new OnInterstitialAdDismiss());
            return;
        }
        i7.ScreenContent next = this.next;
        if (next != null) {
            next.onAdClosed(adProvider);
        }
    }

    @Override
    public final void onAdFailed(String str) {
        this.interstitialAds.isShowing = false;
        if (this.showInterstitial) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new OnInterstitialAdDismiss());
            return;
        }
        i7.ScreenContent next = this.next;
        if (next != null) {
            next.onAdFailed(str);
        }
    }
}
