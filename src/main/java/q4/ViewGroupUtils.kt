/*
 * Switches an activity to immersive mode through the AndroidX insets controller, which covers API
 * levels both with and without the platform controller.
 */
package q4

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Window helpers of the home screens. */
object ViewGroupUtils {
    /** Hides the status and navigation bars (a swipe shows them for a while). */
    @JvmStatic
    fun hideSystemBars(activity: Activity) {
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        // This is set before hiding, so a swipe shows the bars only briefly instead of undoing the
        // hide.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }
}
