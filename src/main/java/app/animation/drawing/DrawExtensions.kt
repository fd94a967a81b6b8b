package app.animation.drawing

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.ads.util.AppUtils
import com.veltelix.ads.NativeAdView

/** Fragment shorthands of the draw screen over AppUtils. */
fun Fragment.logEvent(name: String) = AppUtils.logEvent(this, name)

fun Fragment.setOnBackPressed(action: Runnable) = AppUtils.addBackPressCallback(this, action)

fun Fragment.showErrorToast() = AppUtils.showErrorToast(this)

fun Fragment.showNativeAd(bannerId: String, nativeId: String, banner: LinearLayout, nativeAdView: NativeAdView) =
    AppUtils.showNativeAd(this, bannerId, nativeId, banner, nativeAdView)
