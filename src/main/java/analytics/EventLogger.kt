/*
 * Logs analytics events through Firebase Analytics, turning the parameter map into a Bundle with
 * toBundle. The static forms take an activity or a fragment, build a logger on that context and
 * log with autoLog set to false.
 */
package analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends app events to Firebase Analytics. Parameter values go into the event bundle as strings,
 * numbers or booleans (anything else as its text). [autoLog] marks events the app logs by itself
 * rather than on a user action; it does not change what is sent.
 */
class EventLogger(private val context: Context) {

    fun logEvent(eventName: String, params: Map<String, Any?>?, autoLog: Boolean) {
        // Fetches the Firebase Analytics instance on each call, so a logger holds nothing but its
        // context.
        FirebaseAnalytics.getInstance(context).logEvent(eventName, toBundle(params))
    }

    companion object {
        /** The activity form; [mask] is the Kotlin default-argument mask of its callers (unused). */
        @JvmStatic
        fun logEvent(activity: Activity, eventName: String, params: Map<String, Any?>?, mask: Int) {
            EventLogger(activity).logEvent(eventName, params, false)
        }

        /** The fragment form: logged through the fragment's activity; nothing while detached. */
        @JvmStatic
        fun logEvent(fragment: Fragment, eventName: String, params: Map<String, Any?>?, mask: Int) {
            fragment.activity?.let { EventLogger(it).logEvent(eventName, params, false) }
        }

        @JvmStatic
        fun toBundle(params: Map<String, Any?>?): Bundle {
            // A null map gives an empty bundle. Null values are left out, and Float is widened to
            // Double; e.g. {"level": 3, "score": 1.5f, "tag": null} gives level as the Int 3,
            // score as the Double 1.5, and no tag.
            val bundle = Bundle()
            params?.forEach { (key, value) ->
                when (value) {
                    null -> {}
                    is String -> bundle.putString(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putDouble(key, value.toDouble())
                    is Boolean -> bundle.putBoolean(key, value)
                    else -> bundle.putString(key, value.toString())
                }
            }
            return bundle
        }
    }
}
