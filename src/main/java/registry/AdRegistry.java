/*
 * Creates the two app-open managers on first use and hands out the OpenAdManager. Both are built
 * from the Application context rather than from the caller's context. Later calls return the
 * existing instance.
 */
package registry;

import android.app.Application;
import android.content.Context;

import ads.AppOpenManager;
import app.ads.OpenAdManager;

/**
 * Holder of the app-open singletons (OpenAdManager.companion and AppOpenManager.companion):
 * getInstance creates OpenAdManager.instance and AppOpenManager.instance on first use (from the
 * context's Application) and returns the OpenAdManager.
 */
public final class AdRegistry {
    public final int id;
    public final int flags;

    public AdRegistry(int id, int flags) {
        this.id = id;
        this.flags = flags;
    }

    /**
     * The lock is this object, so the check-then-create steps are atomic only among calls on the
     * same AdRegistry.
     */
    public synchronized OpenAdManager getInstance(Context context) {
        // The cast holds because getApplicationContext of an app component returns its
        // Application.
        Application application = (Application) context.getApplicationContext();
        if (AppOpenManager.instance == null) {
            AppOpenManager.instance = new AppOpenManager(application);
        }
        if (OpenAdManager.instance == null) {
            OpenAdManager.instance = new OpenAdManager(application);
        }
        return OpenAdManager.instance;
    }
}
