/*
 * Drives the app from main through the grid-style pack list to drawing on a Robolectric activity,
 * with onboarding marked done and a remote config of three packs in two categories. Each step
 * clicks a view of the fragment the nav host shows, then polls the main looper with runUntil until
 * the nav controller reaches the next destination, so no assertion races a pending fragment
 * transaction.
 */
package com.evnelia.drawing.animation

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evnelia.drawing.animation.ScreenTestSupport.prefs
import com.evnelia.drawing.animation.ScreenTestSupport.remoteConfig
import com.evnelia.drawing.animation.ScreenTestSupport.runUntil
import com.evnelia.drawing.animation.ScreenTestSupport.shown
import com.evnelia.drawing.animation.ScreenTestSupport.view
import com.evnelia.drawing.animation.ui.PreviewFragment
import com.evnelia.drawing.animation.ScreenTestSupport.THREE_PACKS
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The pack list (grid by category) opens a category's detail grid, whose pack opens the
 * preview at the chosen fps; the preview's button opens drawing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class PackScreensTest {

    /**
     * stopKoin drops the global Koin context of this test's application, and clearing the property
     * keeps this test's config file from being served to the next test.
     */
    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty("remote.config.file")
    }

    @Test
    fun gridCategoryOpensDetailThenPreviewThenDraw() {
        // With KEY_IS_SHOW_ON_BOARDING false the splash is expected to end on main rather than
        // onboarding; it is committed before the activity is built so the splash sees it.
        prefs("SHARE_PREF").edit().putBoolean("KEY_IS_SHOW_ON_BOARDING", false).commit()
        // is_show_new_flow_app true selects the grid layout of the pack list; TemplateSetupTest
        // passes false to get the list of category rows.
        remoteConfig(
            """"location_check_internet": "home", "is_show_new_flow_app": true,
            $THREE_PACKS"""
        )
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.navController!!
        // The splash is the start destination, so main is reached only after runUntil has run the
        // looper.
        assertTrue(runUntil { nav.currentDestination?.id == R.id.mainFragment })
        view<View>(activity, R.id.fab).performClick()
        assertTrue(runUntil { nav.currentDestination?.id == R.id.listAnimationPackFragment })

        // One grid cell per category.
        val grid = view<RecyclerView>(activity, R.id.listAnimationPack)
        // Two cells, not three: Cat walk and Dog run share Animals, and Rain is Weather. Position
        // 0 also needs a bound view holder before it can be clicked, hence the second check.
        assertTrue(runUntil { grid.adapter?.itemCount == 2 && grid.findViewHolderForAdapterPosition(0) != null })
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The category's packs under its title.
        assertTrue(runUntil { nav.currentDestination?.id == R.id.detailTemplateFragment })
        // The result is not asserted: this wait only lets the new fragment create its view, since
        // view() calls requireView, which throws while the view is null.
        runUntil { shown(activity)?.view != null }
        assertEquals("Animals", view<TextView>(activity, R.id.tvTitle).text.toString())
        val packs = view<RecyclerView>(activity, R.id.recyclerView)
        // Two packs, Cat walk and Dog run, are expected under Animals.
        assertTrue(runUntil { packs.adapter?.itemCount == 2 && packs.findViewHolderForAdapterPosition(0) != null })
        packs.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The preview plays at the seek bar's fps; the button opens drawing.
        assertTrue(runUntil { nav.currentDestination?.id == R.id.previewFragment })
        runUntil { shown(activity)?.view != null }
        val preview = shown(activity) as PreviewFragment
        assertEquals("Cat walk", preview.animationPack.value.title)
        // Progress is set from code with no touch, and frameRate is still expected to follow it,
        // 10 giving 10.
        view<SeekBar>(activity, R.id.seekbarFrameRate).progress = 10
        assertEquals(10, preview.frameRate)
        view<View>(activity, R.id.buttonOpenDraw).performClick()
        assertTrue(runUntil { nav.currentDestination?.id == R.id.drawFragment })
    }
}
