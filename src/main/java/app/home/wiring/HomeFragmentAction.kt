/*
 * The kind picks the task at run time. Each back press logs an event and reads the exit flag
 * fresh, so a changed stored value applies on the next press.
 */
package app.home.wiring

import app.ads.util.AppUtils
import app.animation.screens.ExitDialogFragment
import com.evnelia.drawing.animation.ui.home.HomeFragment
import prefs.SharedPrefs

/**
 * Kind 0 handles back on the home list: the exit dialog, or finishing the app when the remote flag
 * `is_show_dialog_exit_app` is false (an absent flag counts as true). Any other kind sets up the pack
 * list once the remote config has loaded, if the view still exists.
 */
class HomeFragmentAction(@JvmField val fragment: HomeFragment, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                AppUtils.logEventWithDefaults(fragment, "home_click_back")
                val prefs = SharedPrefs(16)
                // An empty string counts as an absent flag, so the dialog shows. Only a non-empty
                // value whose getBoolean is false finishes the activity.
                if (prefs.getString("is_show_dialog_exit_app").isEmpty() || prefs.getBoolean("is_show_dialog_exit_app")) {
                    ExitDialogFragment().show(fragment.childFragmentManager, null)
                } else {
                    // If the fragment is detached, activity is null and nothing happens.
                    fragment.activity?.finish()
                }
            }
            else -> if (fragment.view != null) fragment.setupPackList()
        }
    }
}
