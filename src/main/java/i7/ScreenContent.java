/*
 * Only onAdShown must be implemented. Every other name either does nothing by default or forwards
 * to one of the three core methods.
 */
package i7;

import app.ads.AdProvider;

/**
 * Show callback of a full-screen ad: shown, closed (dismissed) or failed to show. The other method
 * names are the same three events under the names some callers use; the impression is optional.
 */
public interface ScreenContent {
    void onAdShown(AdProvider provider);

    default void onAdClosed(AdProvider provider) {
    }

    default void onAdFailed(String reason) {
    }

    default void onAdImpression(AdProvider provider) {
    }

    default void onShown(AdProvider provider) {
        onAdShown(provider);
    }

    default void onDismissed(AdProvider provider) {
        onAdClosed(provider);
    }

    /**
     * onFailed, onShowFailed and onAdFailedToShow all end in onAdFailed, so overriding that one
     * method catches every failure name.
     */
    default void onFailed(String reason) {
        onAdFailed(reason);
    }

    default void onShowFailed(String reason) {
        onAdFailed(reason);
    }

    default void onAdFailedToShow(String reason) {
        onAdFailed(reason);
    }
}
