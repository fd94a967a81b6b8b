/*
 * Wraps a Context and passes every call straight through to the base context.
 */
package app.slide;

import android.content.Context;
import android.content.ContextWrapper;

public final class DefaultContextWrapper extends ContextWrapper {

    public static final int DEFAULT_MODE = 0;

    public DefaultContextWrapper(Context base) {
        super(base);
    }
}
