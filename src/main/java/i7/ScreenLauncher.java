/*
 * load reports load results to one callback and returns a launcher; show reports show events to
 * another.
 */
package i7;

import android.app.Activity;

import ads.BrushCallback;

/** One loadable, showable interstitial of a provider (AdMob or Mintegral). */
public interface ScreenLauncher {
    ScreenLauncher load(Activity activity, BrushCallback callback);

    void show(Activity activity, ScreenContent callback);
}
