package app.ads

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.bumptech.glide.c_2
import com.screen.LoadingActivity
import i7.ScreenLauncher
import kotlinx.coroutines.delay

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
    // The loading screen and wait run only when requested with a positive timeout; the ad is shown
    // either way.
    if (showLoading && timeoutMillis > 0L) {
        // c_2.c_4 marks whether the loading screen is currently shown
        if (!c_2.c_4) {
            // Set before launching, so a repeated call while it is true starts no second loading
            // screen.
            c_2.c_4 = true
            activity.startActivityForResult(Intent(activity, LoadingActivity::class.java), 1001)
        }
        delay(timeoutMillis)
        Log.d("TAG::", "loading screen: ")
    }
    launcher.show(activity, LoadingScreenAction(navigator, activity, removeAds, onComplete, audience, loggedIn, frequency))
}
