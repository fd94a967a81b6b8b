/*
 * Each extension forwards straight to AppUtils with the fragment itself and adds no checks or
 * logic of its own.
 */
package extensions

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.ads.util.AppUtils
import com.veltelix.ads.NativeAdView

/** Fragment shorthands over AppUtils (back, toolbar, analytics, navigation, toasts, native ads). */
fun Fragment.addBackPressCallback(action: Runnable) = AppUtils.addBackPressCallback(this, action)

/**
 * Identical to addBackPressCallback; both names reach one AppUtils call.
 */
fun Fragment.setOnBackPressed(action: Runnable) = AppUtils.addBackPressCallback(this, action)

fun Fragment.setToolbarNavigationAction(action: Runnable) = AppUtils.setToolbarNavigationAction(this, action)

fun Fragment.logEvent(name: String) = AppUtils.logEvent(this, name)

/**
 * Forwards exactly as logEvent does; no extra parameters are added here.
 */
fun Fragment.logEventWithDefaults(name: String) = AppUtils.logEvent(this, name)

fun Fragment.navigateUp() = AppUtils.navigateUp(this)

fun Fragment.showErrorToast() = AppUtils.showErrorToast(this)

/**
 * AppUtils.showToast takes the message id before the fragment.
 */
fun Fragment.showToast(messageResId: Int) = AppUtils.showToast(messageResId, this)

fun Fragment.showNativeAd(bannerId: String, nativeId: String, banner: LinearLayout, nativeAdView: NativeAdView) =
    AppUtils.showNativeAd(this, bannerId, nativeId, banner, nativeAdView)
