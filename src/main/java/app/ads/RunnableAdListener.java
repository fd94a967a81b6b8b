/*
 * Adapts one Runnable to ResultCallback, ScreenContent and AdEventListener, so the same action can
 * be registered with each. A null runnable makes every method a no-op.
 */
package app.ads;

import adunits.LoadedAd;
import listeners.AdEventListener;
import i7.ScreenContent;

/**
 * Runs the given runnable on every ad outcome except impressions.
 */
public final class RunnableAdListener implements ResultCallback, ScreenContent, AdEventListener {
    public final Runnable runnable;

    public RunnableAdListener(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onSuccess(Object data) {
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public void onFailure(Exception error) {
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * A load and a later show for the same ad each run the action, so it can fire more than once
     * per ad.
     */
    @Override
    public void onAdLoaded(LoadedAd loadedAd) {
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public void onAdShown(AdProvider provider) {
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Empty, so an impression reported alongside a show does not run the action again.
     */
    @Override
    public void onAdImpression(AdProvider provider) {
    }

    @Override
    public void onAdFailedToLoad(String reason) {
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public void onAdFailedToShow(String reason) {
        if (runnable != null) {
            runnable.run();
        }
    }
}
