/*
 * Only stores a context; opening the preferences happens elsewhere.
 */
package trackingprefs;

import android.content.Context;

/** Holds the context whose "TrackingSharePref" preferences LazyServiceProvider opens (other types). */
public final class TrackingHolder {
    public final Context context;

    public TrackingHolder(Context context) {
        this.context = context;
    }
}
