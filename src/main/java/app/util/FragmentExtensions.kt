/*
 * Thin wrappers that hand the fragment itself to AppUtils.
 */
package app.util

import androidx.fragment.app.Fragment
import app.ads.util.AppUtils

/** Logs an analytics event for this fragment; null parameter values are left out. */
fun Fragment.logEvent(eventName: String, params: Map<String, Any?>? = null) {
    // A null map stays null; otherwise every non-null entry is copied, so a to 1 and b to null
    // gives only a to 1.
    val values = params?.let { map -> HashMap<String, Any>().apply { map.forEach { (k, v) -> if (v != null) put(k, v) } } }
    AppUtils.logEvent(this, eventName, values)
}

/** Shows the full-screen ad placed under [adId], then runs [action]. */
fun Fragment.showInterstitialAd(adId: String, action: Runnable) {
    AppUtils.showRewardedAd(this, adId, action)
}
