/*
 * Runs the same wait-then-show sequence as LoadingScreenRunner, but here the launcher gets a
 * TimedAdCallback built from the navigator, the remove-ads flag, the optional ScreenContent and
 * the activity. The launch function starts the suspend function in GlobalScope on the main
 * dispatcher.
 */
package app.ads

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.screen.LoadingActivity
import i7.ScreenContent
import i7.ScreenLauncher
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun LoadingScreenTrigger(
    showLoading: Boolean,
    timeoutMillis: Long,
    activity: Activity,
    launcher: ScreenLauncher,
    navigator: InterstitialAds,
    removeAds: Boolean,
    callback: ScreenContent?,
) {
    // The loading activity opens and the coroutine suspends only when showLoading is set and the
    // timeout is positive; otherwise the launcher is called at once.
    if (showLoading && timeoutMillis > 0L) {
        if (!LoadingActivity.isOpen) {
            LoadingActivity.isOpen = true
            activity.startActivityForResult(Intent(activity, LoadingActivity::class.java), 1001)
        }
        // delay suspends the coroutine rather than blocking the main thread.
        delay(timeoutMillis)
        Log.d("TAG::", "loading screen: ")
    }
    launcher.show(activity, TimedAdCallback(navigator, removeAds, callback, activity))
}

/** Runs [LoadingScreenTrigger] on the main thread; the Java callers' entry. */
@OptIn(DelicateCoroutinesApi::class)
fun launchLoadingScreenTrigger(
    showLoading: Boolean,
    timeoutMillis: Long,
    activity: Activity,
    launcher: ScreenLauncher,
    navigator: InterstitialAds,
    removeAds: Boolean,
    callback: ScreenContent?,
) {
    GlobalScope.launch(Dispatchers.Main) {
        LoadingScreenTrigger(showLoading, timeoutMillis, activity, launcher, navigator, removeAds, callback)
    }
}
