/*
 * Optionally shows the loading activity for a fixed wait, then has the launcher show its screen
 * with a LoadingScreenAction that carries the ad settings and completion callback. The suspend
 * function does the work, and the plain function runs it in a GlobalScope coroutine on the main
 * dispatcher for callers without coroutines. LoadingActivity.isOpen is checked and set so that a
 * loading activity already open is not started twice.
 */
package app.ads

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.screen.LoadingActivity
import i7.ScreenLauncher
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun LoadingScreenRunner(
    showLoading: Boolean,
    timeoutMillis: Long,
    activity: Activity,
    launcher: ScreenLauncher,
    navigator: InterstitialAds,
    removeAds: Boolean,
    onComplete: Runnable?,
    audience: String,
    loggedIn: Boolean,
    frequency: String,
) {
    // With showLoading false or a timeout of zero or less, nothing waits and the launcher is
    // called at once.
    if (showLoading && timeoutMillis > 0L) {
        // LoadingActivity.isOpen marks whether the loading screen is currently shown
        if (!LoadingActivity.isOpen) {
            LoadingActivity.isOpen = true
            activity.startActivityForResult(Intent(activity, LoadingActivity::class.java), 1001)
        }
        delay(timeoutMillis)
        Log.d("TAG::", "loading screen: ")
    }
    launcher.show(activity, LoadingScreenAction(navigator, activity, removeAds, onComplete, audience, loggedIn, frequency))
}

/** Runs [LoadingScreenRunner] on the main thread; the Java callers' entry. */
@OptIn(DelicateCoroutinesApi::class)
fun launchLoadingScreenRunner(
    showLoading: Boolean,
    timeoutMillis: Long,
    activity: Activity,
    launcher: ScreenLauncher,
    navigator: InterstitialAds,
    removeAds: Boolean,
    onComplete: Runnable?,
    audience: String,
    loggedIn: Boolean,
    frequency: String,
) {
    GlobalScope.launch(Dispatchers.Main) {
        LoadingScreenRunner(showLoading, timeoutMillis, activity, launcher, navigator, removeAds, onComplete, audience, loggedIn, frequency)
    }
}
