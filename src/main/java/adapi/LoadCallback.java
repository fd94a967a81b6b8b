/*
 * Reports whether an interstitial loaded, handing over its launcher or the error text.
 */
package adapi;

import i7.ScreenLauncher;

/** Load result of an interstitial. */
public interface LoadCallback {
    void onLoaded(ScreenLauncher launcher);

    void onLoadFailed(String error);
}
