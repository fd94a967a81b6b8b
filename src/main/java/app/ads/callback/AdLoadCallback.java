package app.ads.callback;

import android.app.Activity;

import app.ads.AdCallback2;
import app.ads.AdManager;

/**
 * Runs when a rewarded load started from a screen ends (loaded or not): shows the placement's
 * rewarded ad, whose outcome (reward, no reward, nothing to show) goes to callback.
 */
public final class AdLoadCallback implements Runnable {
    public final AdManager adManager;
    public final Activity activity;
    public final String placementKey;
    public final AdCallback2 callback;
    public final int kind;

    public AdLoadCallback(AdManager adManager, Activity activity, String placementKey, AdCallback2 callback, int kind) {
        this.adManager = adManager;
        this.activity = activity;
        this.placementKey = placementKey;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        adManager.showRewardedAd(activity, placementKey, callback);
    }
}
