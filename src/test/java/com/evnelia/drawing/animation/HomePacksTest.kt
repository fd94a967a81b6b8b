/*
 * Launches with onboarding off and the shared THREE_PACKS config. It then finds the HomeFragment
 * two child-manager levels below the activity's fragments. The home list has one row per category,
 * and each row holds a horizontal strip of packs. The test taps the first pack of the first row,
 * checks the pack shown in the preview, goes back, and taps that row's see-more button. After
 * popBackStack the list is looked up again through shownList rather than reusing the old
 * reference.
 */
package com.evnelia.drawing.animation

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evnelia.drawing.animation.ScreenTestSupport.prefs
import com.evnelia.drawing.animation.ScreenTestSupport.remoteConfig
import com.evnelia.drawing.animation.ScreenTestSupport.runUntil
import com.evnelia.drawing.animation.ui.PreviewFragment
import com.evnelia.drawing.animation.ui.home.HomeFragment
import com.evnelia.drawing.animation.ScreenTestSupport.THREE_PACKS
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The home list shows the packs of remote config `list_animation_pack_3` by category; a pack tap opens its preview, see more the category's grid. */
@RunWith(RobolectricTestRunner::class)
class HomePacksTest {
    @After
    fun tearDown() {
        // Resets Koin and the remote-config property, so the next test starts clean.
        stopKoin()
        System.clearProperty("remote.config.file")
    }

    @Test
    fun homeListsPacksByCategoryAPackOpensItsPreviewAndSeeMoreTheGrid() {
        prefs("SHARE_PREF").edit().putBoolean("KEY_IS_SHOW_ON_BOARDING", false).commit()
        remoteConfig(
            """"location_check_internet": "home",
            $THREE_PACKS"""
        )
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.navController!!
        assertTrue(runUntil { nav.currentDestination?.id == R.id.mainFragment })
        // HomeFragment is searched for at the third level: the activity's fragments, their
        // children, then those children's children.
        val home = { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<HomeFragment>().firstOrNull() }
        assertTrue(runUntil { home()?.view != null })
        val list = home()!!.requireView().findViewById<RecyclerView>(R.id.recycleViewAnimationPack)
        // Two rows means the three packs fall into two categories. Waiting for position 1 makes
        // sure both rows are bound.
        assertTrue(runUntil { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null })
        val animals = list.findViewHolderForAdapterPosition(0)!!.itemView
        // Animals is the first row, and its strip holds two packs.
        assertEquals("Animals", animals.findViewById<TextView>(R.id.textviewTitle).text.toString())
        val strip = animals.findViewById<RecyclerView>(R.id.recycleViewAnimationPack)
        assertTrue(runUntil { strip.adapter?.itemCount == 2 && strip.getChildAt(0) != null })
        // getChildAt(0) is the first laid-out strip item, and tapping it must open the preview of
        // Cat walk.
        strip.getChildAt(0).performClick()
        assertTrue(runUntil { nav.currentDestination?.id == R.id.previewFragment })
        // animationPack.value is read directly, so it must already be set once the preview is the
        // destination.
        assertEquals("Cat walk", (ScreenTestSupport.shown(activity) as PreviewFragment).animationPack.value.title)

        // See more opens the category's grid.
        nav.popBackStack()
        // A lambda, so each call reads whichever home view exists at that moment.
        val shownList = { home()?.view?.findViewById<RecyclerView>(R.id.recycleViewAnimationPack) }
        assertTrue(runUntil { shownList()?.findViewHolderForAdapterPosition(0) != null })
        shownList()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.buttonSeeMore).performClick()
        assertTrue(runUntil { nav.currentDestination?.id == R.id.detailTemplateFragment })
    }
}
