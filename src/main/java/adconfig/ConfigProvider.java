/*
 * Creates the shared RemoteConfig lazily on the first call and returns that same instance to every
 * later caller, whatever context they pass.
 */
package adconfig;

import android.content.Context;

/** Gives the one shared RemoteConfig; the static names are those the callers use. */
public final class ConfigProvider {
    private static RemoteConfig shared;

    private ConfigProvider() {
    }

    /**
     * Synchronized so that two first callers can't create two instances. The application context
     * is kept instead of the caller's own context, and the given context is used only when the
     * application context is null.
     */
    public static synchronized RemoteConfig getInstance(Context context) {
        if (shared == null) {
            shared = new RemoteConfig(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return shared;
    }

    public static RemoteConfig get(Context context) {
        return getInstance(context);
    }

    public static RemoteConfig from(Context context) {
        return getInstance(context);
    }

    public static RemoteConfig of(Context context) {
        return getInstance(context);
    }

    public static RemoteConfig getRemoteConfig(Context context) {
        return getInstance(context);
    }
}
