/*
 * Starts MainActivity three ways and checks where the splash hands off: a first run with ad config
 * ends on the onboarding graph's language screen and stores KEY_IS_FIRST_TIME_USING as false; with
 * onboarding marked done it ends on main; with no ad keys at all it also ends on main. Each test
 * only seeds SHARE_PREF and the remote config file before building the activity, then polls
 * navigation.
 */
package com.evnelia.drawing.animation

import com.evnelia.drawing.animation.ScreenTestSupport.prefs
import com.evnelia.drawing.animation.ScreenTestSupport.remoteConfig
import com.evnelia.drawing.animation.ScreenTestSupport.runUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The splash (start destination) logs its first run, waits for the internet check, reads the ad
 * config from remote config, runs the ad step and then opens onboarding (first run) or main.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class SplashFlowTest {

    /**
     * Ad units by key, and placements that name those keys: splash uses full_splash and
     * banner_splash uses banner_main, all enabled. The text is spliced into remoteConfig's body,
     * so it holds object members without outer braces.
     */
    private val adsConfig = """
        "ads_config_unit_anitoon": {
          "full_splash": [{"enabled": true, "provider": "admob", "unit_id": "unit-splash"}],
          "banner_main": [{"enabled": true, "provider": "admob", "unit_id": "unit-banner"}]
        },
        "ads_config_placement_anitoon": {
          "settings": {"interval_seconds": 30},
          "placements": {
            "splash": {"enabled": true, "ad_key": "full_splash"},
            "banner_splash": {"enabled": true, "ad_key": "banner_main"}
          }
        }
    """

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty("remote.config.file")
    }

    /**
     * The SharedPreferences file holding both flags these tests seed or check.
     */
    private fun sharePref() = prefs("SHARE_PREF")

    @Test
    fun firstRunWithAdConfigShowsTheSplashAdThenOpensOnboarding() {
        // The onboarding router goes on to the language screen, inside nav_onboarding.
        remoteConfig("$adsConfig, \"config_enable_features\": {\"language\": true, \"onboarding\": true}")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.navController!!
        // Checked right after setup, before any looper idling, while the splash is still the start
        // destination.
        assertEquals(R.id.splashFragment, nav.currentDestination?.id)

        // With language and onboarding both enabled, the first run must end inside nav_onboarding
        // rather than on main.
        assertTrue(runUntil { nav.currentDestination?.id == R.id.languageFragment })
        assertEquals(R.id.nav_onboarding, nav.currentDestination?.parent?.id)
        // The default is true, so this passes only when a false has been stored: the first run
        // must have been recorded.
        assertFalse(sharePref().getBoolean("KEY_IS_FIRST_TIME_USING", true))
    }

    @Test
    fun onboardingDoneOpensMain() {
        sharePref().edit().putBoolean("KEY_IS_SHOW_ON_BOARDING", false).commit()
        remoteConfig(adsConfig)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.navController!!

        // The ad config is present here too, yet main must be reached within runUntil's limit.
        assertTrue(runUntil { nav.currentDestination?.id == R.id.mainFragment })
    }

    @Test
    fun withoutAdConfigTheSplashLeavesAtOnce() {
        sharePref().edit().putBoolean("KEY_IS_SHOW_ON_BOARDING", false).commit()
        remoteConfig("\"location_check_internet\": \"home\"")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.navController!!

        // Waits only for leaving the splash, then asserts the exact destination, so a wrong target
        // fails as a mismatch rather than a timeout.
        assertTrue(runUntil { nav.currentDestination?.id != R.id.splashFragment })
        assertEquals(R.id.mainFragment, nav.currentDestination?.id)
    }
}
