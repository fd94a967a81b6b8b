/*
 * Gives fragments a short event-logging call that goes through EventLogger's fragment form with
 * mask 0.
 */
package analytics

import androidx.fragment.app.Fragment

/** Logs [eventName] (with optional [params]) for this fragment's activity; nothing when detached. */
fun Fragment.logEventWithDefaults(eventName: String, params: HashMap<String, Any>? = null) {
    EventLogger.logEvent(this, eventName, params, 0)
}
