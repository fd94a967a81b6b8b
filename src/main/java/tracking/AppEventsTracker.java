/*
 * Stores a context for a logger that is made later; the class itself does nothing else.
 */
package tracking;

import android.content.Context;

/** Holds the context from which an app-events logger is made (LazyServiceProvider type 2). */
public final class AppEventsTracker {
    public final Context context;

    public AppEventsTracker(Context context) {
        this.context = context;
    }
}
