package app.ads;

import app.callback.BaseAdCallback;

/**
 * Passes the install flag to the base class and ignores dismissal.
 */
public final class FlagAdCallback extends BaseAdCallback {

    public FlagAdCallback(boolean isInstalled) {
        super(isInstalled);
    }

    @Override
    public final void onAdDismissed() {
    }
}
