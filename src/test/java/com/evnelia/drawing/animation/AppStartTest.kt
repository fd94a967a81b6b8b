package com.evnelia.drawing.animation

import android.os.Looper
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J1: the app starts on the splash destination; the start-up connectivity check (nothing listens here) shows the offline banner. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun startsOnTheSplashAndShowsTheOfflineBannerWhenTheCheckFails() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val splash = activity.findViewById<View>(R.id.gifSplash)
        assertEquals(R.id.splashFragment, activity.navController!!.currentDestination!!.id)
        assertEquals(View.VISIBLE, splash.visibility)
        val banner = activity.binding!!.offlineBanner as View
        repeat(50) {
            if (banner.visibility != View.VISIBLE) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
        }
        assertEquals(View.VISIBLE, banner.visibility)
    }
}
