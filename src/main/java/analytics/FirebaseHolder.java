/*
 * Only stores the given context; Firebase Analytics is fetched from it later, not here.
 */
package analytics;

import android.content.Context;

/** Holds the context from which Firebase Analytics is fetched (LazyServiceProvider type 5). */
public final class FirebaseHolder {
    public final Context context;

    public FirebaseHolder(Context context) {
        this.context = context;
    }
}
