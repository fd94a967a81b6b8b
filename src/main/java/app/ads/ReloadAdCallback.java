/*
 * Runs onComplete after an ad for an activity closes or fails, first calling removeOpenAdCallback
 * on AdManager for that activity; a shown ad triggers nothing.
 */
package app.ads;

import android.app.Activity;

public final class ReloadAdCallback implements i7.ScreenContent {
    public final AdManager adManager;
    public final Activity activity;
    public final Runnable onComplete;

    public ReloadAdCallback(AdManager adManager, Activity activity, Runnable runnable) {
        this.adManager = adManager;
        this.activity = activity;
        this.onComplete = runnable;
    }

    @Override
    public final void onAdShown(AdProvider adProvider) {
    }

    @Override
    public final void onAdClosed(AdProvider adProvider) {
        // The manager is updated before onComplete runs, so any work in the runnable happens after
        // this cleanup.
        this.adManager.removeOpenAdCallback(this.activity);
        Runnable runnable = this.onComplete;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final void onAdFailed(String str) {
        this.adManager.removeOpenAdCallback(this.activity);
        Runnable runnable = this.onComplete;
        if (runnable != null) {
            runnable.run();
        }
    }
}
