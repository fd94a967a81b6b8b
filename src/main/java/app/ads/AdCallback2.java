package app.ads;

import logging.DefaultLogger;

/**
 * Base for ad callbacks. Subclasses must handle load success and failure; overriding close is
 * optional.
 */
public abstract class AdCallback2 {
    public DefaultLogger adListener;

    public abstract void onAdLoaded(DefaultLogger defaultLogger);

    public abstract void onAdFailedToLoad(String error);

    public void onAdClosed() {
        // overwrite me!
    }

}
