package app.ads

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.bumptech.glide.c_2
import com.screen.LoadingActivity
import i7.ScreenContent
import i7.ScreenLauncher
import kotlinx.coroutines.delay

suspend fun LoadingScreenTrigger(
    showLoading: Boolean,
    timeoutMillis: Long,
    activity: Activity,
    launcher: ScreenLauncher,
    navigator: InterstitialAds,
    removeAds: Boolean,
    callback: ScreenContent?,
) {
    // A zero or negative timeout skips the loading screen and the wait, but TimedAdCallback still
    // shows the ad.
    if (showLoading && timeoutMillis > 0L) {
        if (!c_2.c_4) {
            c_2.c_4 = true
            activity.startActivityForResult(Intent(activity, LoadingActivity::class.java), 1001)
        }
        // The ad is shown only after the full timeout has passed.
        delay(timeoutMillis)
        Log.d("TAG::", "loading screen: ")
    }
    launcher.show(activity, TimedAdCallback(navigator, removeAds, callback, activity))
}
