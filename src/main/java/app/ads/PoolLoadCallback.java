package app.ads;

import core.AdLoadCallback;
import i7.ScreenLauncher;

/** End of a unit-group load: pools the ad under its unit key, clears the loading mark, then runs runnable. */
public final class PoolLoadCallback implements AdLoadCallback {
    public final String unitKey;
    public final InterstitialAds interstitialAds;
    public final Runnable runnable;

    public PoolLoadCallback(String unitKey, InterstitialAds interstitialAds, Runnable runnable) {
        this.unitKey = unitKey;
        this.interstitialAds = interstitialAds;
        this.runnable = runnable;
    }

    @Override
    public void onLoaded(ScreenLauncher launcher) {
        interstitialAds.adsPool.put(unitKey, launcher);
        interstitialAds.loadingUnits.remove(unitKey);
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public void onLoadFailed(String error) {
        interstitialAds.loadingUnits.remove(unitKey);
        if (runnable != null) {
            runnable.run();
        }
    }
}
