package app.ads

import android.app.Activity
import android.content.Intent
import com.bumptech.glide.c_2
import com.screen.LoadingActivity
import kotlinx.coroutines.delay
import l7.AdReward
import l7.ConfigProvider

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
    // When ads are not allowed, any open loading screen is closed before onComplete runs, so the
    // caller is not left behind it.
    if (!ConfigProvider.getInstance(activity).canShowAds()) {
        if (c_2.c_4) {
            c_2.c_4 = false
            activity.finishActivity(1001)
        }
        onComplete?.run()
        return
    }
    val audience = adData?.unitId ?: ""
    // A missing adData gives an empty unit id, which completes at once without a loading screen.
    if (!showLoading || audience.isEmpty()) {
        onComplete?.run()
        return
    }
    if (fullscreen && timeoutMillis > 0L) {
        if (!c_2.c_4) {
            c_2.c_4 = true
            activity.startActivityForResult(Intent(activity, LoadingActivity::class.java), 1001)
        }
        delay(timeoutMillis)
    }
    // A key mapped to null completes at once, while an unknown key falls back to the backup
    // interstitial.
    if (navigator.adsPool.containsKey(audience)) {
        val launcher = navigator.adsPool.get(audience)
        if (launcher == null) {
            onComplete?.run()
            return
        }
        launcher.show(activity, AdRetryCallback(navigator, activity, loggedIn, onComplete, audience, removeAds))
    } else {
        navigator.showBackupInterstitial(activity, fullscreen, onComplete)
        if (c_2.c_4) {
            c_2.c_4 = false
            activity.finishActivity(1001)
        }
    }
}
