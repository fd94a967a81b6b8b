/*
 * Resumes the splash flow after the app-open ad load whatever the outcome: both methods run the
 * same Runnable and ignore the data or the exception. adManager, activity and kind are kept as
 * fields but are not read here.
 */
package app.listener;

import android.app.Activity;

import app.ads.AdManager;
import callbacks.SplashCallback;

/** End of the splash app-open load: loaded or not, the splash step goes on (showSplash decides). */
public final class SplashOpenCallback implements SplashCallback {
    public final Runnable splashAction;
    public final AdManager adManager;
    public final Activity activity;
    public final int kind;

    public SplashOpenCallback(Runnable splashAction, AdManager adManager, Activity activity, int kind) {
        this.splashAction = splashAction;
        this.adManager = adManager;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object data) {
        splashAction.run();
    }

    @Override
    public void onFailure(Exception exception) {
        // The failure is neither logged nor passed on; splashAction runs exactly as on success.
        splashAction.run();
    }
}
