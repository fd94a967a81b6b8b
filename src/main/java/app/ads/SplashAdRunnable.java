package app.ads;

import android.app.Activity;

/**
 * Shows the splash ad once it is loaded (kind 0 interstitial, 1 app-open). While the splash
 * screen is not active (paused, or waiting for its banner) the show is deferred: pendingSplash is
 * set and AdManager.onResume shows it.
 */
public final class SplashAdRunnable implements Runnable {
    public final AdManager adManager;
    public final Activity activity;
    public final int kind;

    public SplashAdRunnable(AdManager adManager, Activity activity, int kind) {
        this.adManager = adManager;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!adManager.isActive) {
            adManager.pendingSplash = true;
            return;
        }
        adManager.pendingSplash = false;
        adManager.showSplash(activity);
    }
}
