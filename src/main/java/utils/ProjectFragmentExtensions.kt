package utils

import androidx.fragment.app.Fragment
import app.ads.util.AppUtils

/** Goes back one screen. */
fun Fragment.navigateUp() = AppUtils.navigateUp(this)

/** The generic error toast. */
fun Fragment.showErrorToast() = AppUtils.showErrorToast(this)

/** A short toast of [messageResId] from [fragment]. */
fun showToast(messageResId: Int, fragment: Fragment) = AppUtils.showToast(messageResId, fragment)
