/*
 * An eager singleton created at class load. The volatile context makes a value set on one thread
 * visible to every other thread.
 */
package tracker;

import android.content.Context;

/** The one event tracker; its context (null until set) names the package of the event provider. */
public final class TrackerInstance {
    private static final TrackerInstance INSTANCE = new TrackerInstance();

    public volatile Context context;

    private TrackerInstance() {
    }

    public static TrackerInstance getInstance() {
        return INSTANCE;
    }
}
