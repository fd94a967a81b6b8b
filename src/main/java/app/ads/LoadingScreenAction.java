package app.ads;

import android.app.Activity;

import com.screen.LoadingActivity;
import com.veltelix.ads.ads.utility.OnInterstitialAdDismiss;

import org.greenrobot.eventbus.EventBus;

/**
 * Show callback of a pooled interstitial (InterstitialAds.showInterstitial): like AdRetryCallback,
 * but the replacement is loaded for the placement (placementKey) while the pool entry is the unit's
 * (unitKey). On close the action runs, or, when a linked native was shown, OnInterstitialAdDismiss
 * is posted; a failed show goes to the backup interstitial.
 */
public final class LoadingScreenAction implements i7.ScreenContent {
    public final InterstitialAds interstitialAds;
    public final Activity activity;
    public final boolean linkedShown;
    public final Runnable onComplete;
    public final String unitKey;
    public final boolean reload;
    public final String placementKey;

    public LoadingScreenAction(InterstitialAds interstitialAds, Activity activity, boolean linkedShown, Runnable onComplete, String unitKey, boolean reload, String placementKey) {
        this.interstitialAds = interstitialAds;
        this.activity = activity;
        this.linkedShown = linkedShown;
        this.onComplete = onComplete;
        this.unitKey = unitKey;
        this.reload = reload;
        this.placementKey = placementKey;
    }

    private void closeLoadingScreen() {
        if (LoadingActivity.isOpen) {
            LoadingActivity.isOpen = false;
            activity.finishActivity(1001);
        }
    }

    @Override
    public void onAdShown(AdProvider provider) {
        interstitialAds.isShowing = true;
        interstitialAds.adsPool.remove(unitKey);
        if (reload) {
            interstitialAds.loadPlacement(activity, placementKey, null);
        }
        closeLoadingScreen();
    }

    @Override
    public void onAdClosed(AdProvider provider) {
        interstitialAds.lastShownTime = System.currentTimeMillis();
        interstitialAds.isShowing = false;
        closeLoadingScreen();
        if (linkedShown) {
            EventBus.getDefault().post(new OnInterstitialAdDismiss());
        } else if (onComplete != null) {
            onComplete.run();
        }
    }

    @Override
    public void onAdFailed(String reason) {
        interstitialAds.isShowing = false;
        closeLoadingScreen();
        interstitialAds.showBackupInterstitial(activity, linkedShown, onComplete);
    }
}
