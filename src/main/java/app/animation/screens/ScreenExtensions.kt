package app.animation.screens

import androidx.fragment.app.Fragment
import app.ads.util.AppUtils

/** Runs [action] when the toolbar (id toolbar) navigation icon is tapped. */
fun Fragment.setToolbarNavigationAction(action: Runnable) = AppUtils.setToolbarNavigationAction(this, action)

/** Runs [action] on system back while this fragment's view exists. */
fun Fragment.addBackPressCallback(action: Runnable) = AppUtils.addBackPressCallback(this, action)
