/*
 * Gives lazy access to the notification settings file. Nothing opens it until preferences.value is
 * first read, and every later read returns that same instance.
 */
package notifications

import android.content.Context
import android.content.SharedPreferences
import app.ads.LazyServiceProvider

/** Holds the preferences file (PREF_NOTIFICATION_CONFIG) where the daily notification config is stored. */
class NotificationConfigHolder(@JvmField val context: Context) {
    @Suppress("UNCHECKED_CAST")
    val preferences: Lazy<SharedPreferences> = lazy(LazyServiceProvider(this, 6) as () -> SharedPreferences)
}
