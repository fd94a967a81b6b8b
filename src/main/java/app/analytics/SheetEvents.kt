package app.analytics

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads.util.AppUtils

/** Logs [name] for this screen or sheet (no parameters). */
fun Fragment.logEventWithDefaults(name: String) = AppUtils.logEvent(this, name)

/**
 * The Kotlin screens' form of AppUtils.logEventWithDefaults: the event with its parameters (a
 * Bundle's entries), or none.
 */
fun AppUtils.Companion.logEventWithDefaults(fragment: Fragment, name: String, params: Bundle? = null) =
    AppUtils.logEvent(fragment, name, params?.keySet()?.associateWith { key -> params.get(key) })
