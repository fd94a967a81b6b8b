/*
 * Only stores the given context; nothing is created until a caller uses it.
 */
package analytics;

import android.content.Context;

/** Holds the context from which an app-events logger is made (LazyServiceProvider type 4). */
public final class AppEventsHolder {
    public final Context context;

    public AppEventsHolder(Context context) {
        this.context = context;
    }
}
