/*
 * A static entry point for Java that forwards to AppUtils.logEvent unchanged.
 */
package util

import androidx.fragment.app.Fragment
import app.ads.util.AppUtils

/** Logs a named analytics event for a fragment's screen. */
object EventTracker {
    @JvmStatic
    fun track(fragment: Fragment, eventName: String) {
        AppUtils.logEvent(fragment, eventName)
    }
}
