/*
 * Wraps the caller's listener for one rewarded load attempt: a success is forwarded unchanged,
 * while a failure removes the tried unit from the shared list and calls loadRewardedAd again with
 * the units that remain.
 */
package app.ads;

import android.app.Activity;

import admob.AdmobRewardedAd;
import adconfig.AdPlacement;
import core.AdLoadListener;

import java.util.List;

/**
 * On a failed load, drops the failed unit and retries with the remaining units.
 */
public final class RewardedRetryListener implements AdLoadListener {

    public final AdLoadListener callback;
    public final List units;
    public final AdPlacement unitConfig;
    public final RewardedInterstitialLoader loader;
    public final Activity activity;
    public final String placementKey;

    public RewardedRetryListener(AdLoadListener listener, List units, AdPlacement config, RewardedInterstitialLoader loader, Activity activity, String placementKey) {
        this.callback = listener;
        this.units = units;
        this.unitConfig = config;
        this.loader = loader;
        this.activity = activity;
        this.placementKey = placementKey;
    }

    @Override
    public final void onLoadFailed(String obj) {
        AdPlacement cfg = this.unitConfig;
        List list = this.units;
        // Each failure shrinks the list, so the chain ends: with units A and B, a failure on A
        // leaves B, and a failure on B leaves none, after which loadRewardedAd reports "Ad was not
        // configured" to the callback.
        list.remove(cfg);
        this.loader.loadRewardedAd(this.activity, this.placementKey, list, this.callback);
    }

    @Override
    public final void onLoaded(AdmobRewardedAd obj) {
        AdLoadListener listener = this.callback;
        if (listener != null) {
            listener.onLoaded(obj);
        }
    }
}
