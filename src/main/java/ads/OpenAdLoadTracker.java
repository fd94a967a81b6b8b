/*
 * Wraps a SplashCallback so that any end of an app-open load, success or failure, first resets the
 * AppOpenManager's loading state for its placement.
 */
package ads;

import callbacks.SplashCallback;

/**
 * Ends an app-open load of one placement: clears the manager's loading marks, then reports to the
 * caller's callback (which may be null).
 */
public final class OpenAdLoadTracker implements SplashCallback {
    public final SplashCallback callback;
    public final AppOpenManager manager;
    public final String placementKey;

    public OpenAdLoadTracker(SplashCallback callback, AppOpenManager manager, String placementKey) {
        this.callback = callback;
        this.manager = manager;
        this.placementKey = placementKey;
    }

    @Override
    public void onSuccess(Object data) {
        // Clearing before forwarding means that a callback which starts another load already sees
        // the manager idle and the placement no longer pending.
        manager.pendingUnitIds.remove(placementKey);
        manager.isLoading = false;
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    @Override
    public void onFailure(Exception exception) {
        manager.pendingUnitIds.remove(placementKey);
        manager.isLoading = false;
        if (callback != null) {
            callback.onFailure(exception);
        }
    }
}
