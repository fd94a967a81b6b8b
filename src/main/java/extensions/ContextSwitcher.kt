/*
 * Small fragment helpers for back presses and analytics events.
 */
package extensions

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics

/** Fragment helpers of the onboarding module: back handling and event logging. */
object ContextSwitcher {

    /** Runs [onBack] instead of the default back action while the fragment's view lives. */
    @JvmStatic
    fun handleBackPress(fragment: Fragment, onBack: () -> Unit) {
        // Tied to viewLifecycleOwner, so the callback goes away with the view, and the call is
        // valid only while the view exists; requireActivity throws if the fragment is detached.
        fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment.viewLifecycleOwner) {
            onBack()
        }
    }

    /** Logs [name] to analytics (nothing when the fragment has no context). */
    @JvmStatic
    fun logEvent(fragment: Fragment, name: String) {
        val context = fragment.context ?: return
        // Sent without parameters.
        FirebaseAnalytics.getInstance(context).logEvent(name, null)
    }
}
