/*
 * Kotlin-lambda forms of the AppUtils fragment helpers. Each lambda is wrapped in a Runnable
 * before it is handed to AppUtils.
 */
package utils

import androidx.fragment.app.Fragment
import app.ads.util.AppUtils

/** Runs [action] on system back while this fragment's view exists. */
fun Fragment.addBackPressCallback(action: () -> Unit) {
    AppUtils.addBackPressCallback(this, Runnable(action))
}

/** Logs the analytics event [eventName]. */
fun Fragment.logEvent(eventName: String) {
    AppUtils.logEvent(this, eventName)
}

/** Runs [action] when the toolbar (id toolbar) navigation icon is tapped. */
fun Fragment.setupToolbar(action: () -> Unit) {
    AppUtils.setToolbarNavigationAction(this, Runnable(action))
}
