/*
 * Wraps Firebase Analytics for the onboarding module. create fetches the shared FirebaseAnalytics
 * instance, tracker returns the same logger, and logEvent reorders its arguments into Firebase's
 * name-then-params order.
 */
package tracking

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Builds the analytics logger of the onboarding module: `create().tracker().logEvent(params, name)` (Firebase Analytics). */
class EventLoggerFactory(private val context: Context) {

    fun create(): EventLogger = EventLogger(FirebaseAnalytics.getInstance(context))

    class EventLogger(private val analytics: FirebaseAnalytics) {
        fun tracker(): EventLogger = this

        fun logEvent(params: Bundle?, name: String) {
            analytics.logEvent(name, params)
        }
    }
}
