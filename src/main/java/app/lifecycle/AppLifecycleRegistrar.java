/*
 * Static holders for the ad test settings, plus a one-time MobileAds start. register always posts
 * onReady to the main looper, never running it inline. initialized is set only when the initialize
 * callback fires, so a register call before that also calls initialize and gets its own callback.
 */
package app.lifecycle;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;

import adconfig.AdsSettings;

/**
 * Starts the ad SDKs once and then runs the given task on the main thread. testConfig (also named
 * settings) holds the ad test mode; it defaults to real units and may be replaced before the
 * splash runs (set both names through {@link #setTestConfig}).
 */
public final class AppLifecycleRegistrar {
    public static AdsSettings testConfig = new AdsSettings(false, null);
    /**
     * settings starts as the same object as testConfig; assigning only one field leaves the other
     * on the old object, which is why setTestConfig sets both.
     */
    public static AdsSettings settings = testConfig;
    private static boolean initialized;

    private AppLifecycleRegistrar() {
    }

    public static void setTestConfig(AdsSettings config) {
        testConfig = config;
        settings = config;
    }

    public static void register(Application application, Runnable onReady) {
        Handler main = new Handler(Looper.getMainLooper());
        if (initialized) {
            // Posted rather than run, so onReady still happens after register returns, as in the
            // first-time path.
            main.post(onReady);
            return;
        }
        MobileAds.initialize(application, status -> {
            initialized = true;
            main.post(onReady);
        });
    }
}
