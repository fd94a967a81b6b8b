package app.analytics

import androidx.fragment.app.Fragment
import app.ads.util.AppUtils

/** Logs [name] for this screen or sheet (no parameters). */
fun Fragment.logEventWithDefaults(name: String) = AppUtils.logEvent(this, name)
