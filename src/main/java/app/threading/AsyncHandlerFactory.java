/*
 * Static-only factory; Handler.createAsync needs API 28, so callers check the level before calling
 * create.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

/** Builds a Handler whose messages are not held behind synchronization barriers (API 28+). */
final class AsyncHandlerFactory {
    private AsyncHandlerFactory() {
    }

    static Handler create(Looper looper) {
        return Handler.createAsync(looper);
    }
}
