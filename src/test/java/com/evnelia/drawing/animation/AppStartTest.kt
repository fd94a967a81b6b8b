/*
 * Checks the launcher activity's first screen. A fragment lifecycle listener is attached to the
 * controller's activity before setup(), because setup() creates the fragments at once. The
 * listener records the visibility of four splash views as soon as the splash view is made. The
 * test then pumps the main looper until the activity's offline banner shows.
 */
package com.evnelia.drawing.animation

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evnelia.drawing.animation.ui.SplashFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The launcher activity shows the splash destination first; the start-up connectivity check (nothing listens here) shows the offline banner. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun startsOnTheSplashAndShowsTheOfflineBannerWhenTheCheckFails() {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        val splashViews = mutableListOf<Int>()
        // The true flag registers the callbacks recursively, so a SplashFragment nested under
        // another fragment is still seen.
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is SplashFragment) {
                    listOf(R.id.banner, R.id.gifSplash, R.id.gifSearching, R.id.textLoading).forEach { splashViews += v.findViewById<View>(it).visibility }
                }
            }
        }, true)
        val activity = controller.setup().get()
        assertEquals(R.id.splashFragment, activity.navController!!.graph.startDestinationId)
        assertEquals(4, splashViews.size)
        // Index 1 is gifSplash, following the order of the id list above; the other three values
        // are recorded but not checked.
        assertEquals(View.VISIBLE, splashViews[1])
        val banner = activity.binding!!.offlineBanner as View
        // Runs at most 50 rounds of 100 ms, about 5 seconds, and stops waiting once the banner is
        // visible. The assertion below fails if it never shows.
        repeat(50) {
            if (banner.visibility != View.VISIBLE) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
        }
        assertEquals(View.VISIBLE, banner.visibility)
    }
}
