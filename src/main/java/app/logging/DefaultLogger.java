/*
 * Every message goes out at warn level under the fixed tag ThrowableFormatter.
 */
package app.logging;

import android.util.Log;

/** Writes diagnostic lines to Logcat under one tag. */
public class DefaultLogger {
    public void log(String message) {
        Log.w("ThrowableFormatter", message);
    }
}
