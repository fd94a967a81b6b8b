/*
 * Decides whether and how to show a pooled interstitial for an ad unit, optionally behind the
 * loading activity. The suspend function returns early through onComplete when ConfigProvider
 * disallows ads, when showLoading is false or when the unit id is missing. Otherwise it may wait,
 * then looks the unit up in navigator.adsPool and either shows it or falls back to
 * showBackupInterstitial. The loading activity started with request code 1001 is closed with
 * finishActivity(1001) on the early-exit paths and after the fallback.
 */
package app.ads

import android.app.Activity
import android.content.Intent
import com.screen.LoadingActivity
import i7.ScreenLauncher
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import adconfig.AdReward
import adconfig.ConfigProvider

suspend fun ScreenLoadRunner(
    activity: Activity,
    onComplete: Runnable?,
    adData: AdReward?,
    showLoading: Boolean,
    fullscreen: Boolean,
    timeoutMillis: Long,
    navigator: InterstitialAds,
    loggedIn: Boolean,
    removeAds: Boolean,
) {
    if (!ConfigProvider.getInstance(activity).canShowAds()) {
        if (LoadingActivity.isOpen) {
            LoadingActivity.isOpen = false
            activity.finishActivity(1001)
        }
        onComplete?.run()
        return
    }
    // A null adData or a null unitId both give an empty string, which the next check treats as no
    // unit, so it completes at once.
    val audience = adData?.unitId ?: ""
    if (!showLoading || audience.isEmpty()) {
        onComplete?.run()
        return
    }
    if (fullscreen && timeoutMillis > 0L) {
        if (!LoadingActivity.isOpen) {
            LoadingActivity.isOpen = true
            activity.startActivityForResult(Intent(activity, LoadingActivity::class.java), 1001)
        }
        delay(timeoutMillis)
    }
    if (navigator.adsPool.containsKey(audience)) {
        // A key that is present but mapped to null still takes the branch below, which closes the
        // loading activity and completes without showing anything.
        val launcher = navigator.adsPool.get(audience) as ScreenLauncher?
        if (launcher == null) {
            if (LoadingActivity.isOpen) {
                LoadingActivity.isOpen = false
                activity.finishActivity(1001)
            }
            onComplete?.run()
            return
        }
        launcher.show(activity, AdRetryCallback(navigator, activity, loggedIn, onComplete, audience, removeAds))
    } else {
        // A unit missing from the pool goes to the backup interstitial, and the loading activity
        // is closed after that call returns.
        navigator.showBackupInterstitial(activity, loggedIn, onComplete)
        if (LoadingActivity.isOpen) {
            LoadingActivity.isOpen = false
            activity.finishActivity(1001)
        }
    }
}

/** Runs [ScreenLoadRunner] on the main thread; the Java callers' entry. */
@OptIn(DelicateCoroutinesApi::class)
fun launchScreenLoadRunner(
    activity: Activity,
    onComplete: Runnable?,
    adData: AdReward?,
    showLoading: Boolean,
    fullscreen: Boolean,
    timeoutMillis: Long,
    navigator: InterstitialAds,
    loggedIn: Boolean,
    removeAds: Boolean,
) {
    GlobalScope.launch(Dispatchers.Main) {
        ScreenLoadRunner(activity, onComplete, adData, showLoading, fullscreen, timeoutMillis, navigator, loggedIn, removeAds)
    }
}
