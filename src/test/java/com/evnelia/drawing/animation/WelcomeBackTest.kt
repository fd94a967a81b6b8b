/*
 * Reaches main with onboarding marked done, navigates straight to welcomeBackFragment by id, then
 * checks the vertical order of its title, card and intro and that Continue leads home. With no
 * @Config, Robolectric takes the application from the manifest and uses its default screen size
 * for the layout.
 */
package com.evnelia.drawing.animation

import android.view.View
import com.evnelia.drawing.animation.ScreenTestSupport.prefs
import com.evnelia.drawing.animation.ScreenTestSupport.remoteConfig
import com.evnelia.drawing.animation.ScreenTestSupport.runUntil
import com.evnelia.drawing.animation.ScreenTestSupport.shown
import com.evnelia.drawing.animation.ScreenTestSupport.view
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The welcome-back screen's Continue opens home (nothing in the app opens the screen itself, so the test does). */
@RunWith(RobolectricTestRunner::class)
class WelcomeBackTest {
    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty("remote.config.file")
    }

    @Test
    fun continueOpensHome() {
        prefs("SHARE_PREF").edit().putBoolean("KEY_IS_SHOW_ON_BOARDING", false).commit()
        remoteConfig(""""location_check_internet": "home"""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.navController!!
        assertTrue(runUntil { nav.currentDestination?.id == R.id.mainFragment })
        // NavController.navigate by id throws unless the destination can be reached from main in
        // the nav graph.
        nav.navigate(R.id.welcomeBackFragment)
        assertTrue(runUntil { shown(activity)?.view != null && nav.currentDestination?.id == R.id.welcomeBackFragment })
        // On the default 320x470 dp screen the card keeps a height, between the title and the intro text.
        val (welcome, card, intro) = listOf(R.id.tvWelcome, R.id.cardView, R.id.tvIntroduce).map { view<View>(activity, it) }
        // height > 0 rules out a card collapsed to nothing; the edge checks require title above
        // card above intro, with touching edges allowed.
        assertTrue(card.height > 0 && welcome.bottom <= card.top && card.bottom <= intro.top)
        view<View>(activity, R.id.buttonContinue).performClick()
        // Continue must reach homeFragment, a different destination from mainFragment where the
        // test started.
        assertTrue(runUntil { nav.currentDestination?.id == R.id.homeFragment })
    }
}
