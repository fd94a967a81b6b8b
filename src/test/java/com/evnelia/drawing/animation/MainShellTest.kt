/*
 * Starts on the main screen with onboarding off. It checks that the two-page pager follows the
 * bottom navigation, and that the settings and fab buttons navigate. System back must return from
 * settings. Every navigation click is followed by a runUntil on the controller's current
 * destination.
 */
package com.evnelia.drawing.animation

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.evnelia.drawing.animation.ScreenTestSupport.prefs
import com.evnelia.drawing.animation.ScreenTestSupport.remoteConfig
import com.evnelia.drawing.animation.ScreenTestSupport.runUntil
import com.evnelia.drawing.animation.ScreenTestSupport.view
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main shell pages with the bottom navigation and opens settings and the pack list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MainShellTest {

    @After
    fun tearDown() {
        // Resets Koin and the remote-config property, so the next test starts clean.
        stopKoin()
        System.clearProperty("remote.config.file")
    }

    @Test
    fun bottomNavigationPagesAndButtonsOpenTheirScreens() {
        prefs("SHARE_PREF").edit().putBoolean("KEY_IS_SHOW_ON_BOARDING", false).commit()
        remoteConfig("\"location_check_internet\": \"home\"")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.navController!!
        assertTrue(runUntil { nav.currentDestination?.id == R.id.mainFragment })

        val pager = view<ViewPager2>(activity, R.id.viewpagerMain)
        val bottom = view<BottomNavigationView>(activity, R.id.bottomNavigationView)
        // The pager has two pages: home at 0 and discover at 1.
        assertEquals(2, pager.adapter!!.itemCount)
        bottom.selectedItemId = R.id.discover
        // The condition is already true, so the result is ignored; the call only stands between
        // the selection and the page check.
        runUntil { true }
        assertEquals(1, pager.currentItem)
        bottom.selectedItemId = R.id.home
        runUntil { true }
        assertEquals(0, pager.currentItem)

        view<View>(activity, R.id.buttonSettings).performClick()
        assertTrue(runUntil { nav.currentDestination?.id == R.id.settingsFragment })
        // Back goes through the dispatcher, as the system back key does, and must pop settings off
        // to reach the main screen.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(runUntil { nav.currentDestination?.id == R.id.mainFragment })

        view<View>(activity, R.id.fab).performClick()
        assertTrue(runUntil { nav.currentDestination?.id == R.id.listAnimationPackFragment })
    }
}
