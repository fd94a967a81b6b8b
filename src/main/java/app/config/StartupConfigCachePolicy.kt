/*
 * Builds the start-up log line from the ad config's placement and unit-group keys and its two
 * settings, or a fixed text when there is no config.
 */
package app.config

import adconfig.AdConfig

/** A one-line description of the ad config for the start-up log. */
object StartupConfigCachePolicy {
    @JvmStatic
    fun describe(config: AdConfig?): String =
        if (config == null) "no ad config" else "placements=${config.placements.keys} units=${config.unitGroups.keys} settings=${config.settings?.intervalSeconds}/${config.settings?.preloadBanner}"
}
