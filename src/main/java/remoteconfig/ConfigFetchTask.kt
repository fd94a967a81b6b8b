/*
 * Connects the remote config fetch to ad loading. It is the Runnable handed to
 * SharedPrefs.execute, and when it runs it turns two remote strings into the ad config before the
 * splash continues.
 */
package remoteconfig

import android.app.Activity
import adconfig.AdConfig
import adconfig.RemoteConfig
import prefs.SharedPrefs

/**
 * Runs after the remote config fetch (SharedPrefs.execute): reads the unit-group JSON under
 * [unitKey] and the placement JSON under [placementKey], stores the parsed AdConfig in [config]
 * (null, so ads off, when either is empty or malformed), then runs [next] (the splash ad loading).
 */
class ConfigFetchTask(
    private val prefs: SharedPrefs,
    private val unitKey: String,
    private val placementKey: String,
    private val config: RemoteConfig,
    private val activity: Activity,
    private val next: Runnable,
    private val kind: Int,
) : Runnable {
    override fun run() {
        // Both strings are read when this runs, and next runs whether or not a config resulted.
        config.setConfig(AdConfig.parse(prefs.getString(unitKey), prefs.getString(placementKey)))
        next.run()
    }
}
