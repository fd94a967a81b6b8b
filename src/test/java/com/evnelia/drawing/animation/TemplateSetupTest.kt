/*
 * Builds a one-pack remote config whose frames are real 8x8 PNG temp files, opens the pack list in
 * list or grid layout, and checks two set-up screens. In list layout a category row holds a nested
 * RecyclerView, found by searching the row's view tree; its first pack opens the detail screen,
 * whose preview must start animating and whose fps picker and Continue carry the chosen rate into
 * drawing. In grid layout the free-style button opens a set-up screen with a default name, the
 * same picker and a Create button that needs a non-empty name.
 */
package com.evnelia.drawing.animation

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evnelia.drawing.animation.ScreenTestSupport.prefs
import com.evnelia.drawing.animation.ScreenTestSupport.remoteConfig
import com.evnelia.drawing.animation.ScreenTestSupport.runUntil
import com.evnelia.drawing.animation.ScreenTestSupport.shown
import com.evnelia.drawing.animation.ScreenTestSupport.view
import com.shawnlin.numberpicker.NumberPicker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.evnelia.drawing.animation.ui.component.AnimationView
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * From the pack list: a pack's detail screen (frame count, fps stepped up, Continue
 * opens drawing at that fps), and the free-style set-up screen (default name, fps step, back).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class TemplateSetupTest {

    /**
     * Ends Koin and the config property, since each test builds a new MainActivity from its own
     * config.
     */
    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty("remote.config.file")
    }

    /** Starts the app with the pack list as a list ([grid] false) and opens it. */
    private fun openPackList(grid: Boolean): MainActivity {
        prefs("SHARE_PREF").edit().putBoolean("KEY_IS_SHOW_ON_BOARDING", false).commit()
        // Two frames, each an absolute temp-file path wrapped in JSON quotes and joined by commas,
        // so listFrames holds two real PNG paths and the frame-count text must show 2.
        val frames = (1..2).joinToString(",") {
            val png = File.createTempFile("frame$it", ".png")
            ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB), "png", png)
            "\"" + png.path + "\""
        }
        // $grid is interpolated as a bare JSON boolean, so false gives the list of category rows
        // and true the grid.
        remoteConfig(
            """"location_check_internet": "home", "is_show_new_flow_app": $grid,
            "list_animation_pack_3": [{"title": "Cat walk", "category": "Animals", "previewImageUrl": "cat.png", "listFrames": [$frames]}]"""
        )
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.navController!!
        assertTrue(runUntil { nav.currentDestination?.id == R.id.mainFragment })
        view<View>(activity, R.id.fab).performClick()
        // Waits for the list fragment's view as well, since callers read its views right away.
        assertTrue(runUntil { nav.currentDestination?.id == R.id.listAnimationPackFragment && shown(activity)?.view != null })
        return activity
    }

    /**
     * Depth-first: returns the view itself if it is a RecyclerView, else the first RecyclerView
     * found among its children in child order, and null for a leaf that is not one. Called on a
     * row's itemView, it finds the strip of packs inside that row.
     */
    private fun innerList(view: View): RecyclerView? =
        view as? RecyclerView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { innerList(group.getChildAt(it)) } }

    @Test
    fun packDetailStepsTheFpsAndContinuesToDrawingAtThatFps() {
        val activity = openPackList(grid = false)
        val nav = activity.navController!!
        // One row per category, its packs in a strip.
        val list = view<RecyclerView>(activity, R.id.listAnimationPack)
        // Only one pack, so a single category row at position 0.
        assertTrue(runUntil { list.findViewHolderForAdapterPosition(0) != null })
        val strip = innerList(list.findViewHolderForAdapterPosition(0)!!.itemView)!!
        // The strip's own children appear only after it lays out, hence a second wait.
        assertTrue(runUntil { strip.getChildAt(0) != null })
        strip.getChildAt(0).performClick()

        assertTrue(runUntil { nav.currentDestination?.id == R.id.detailAnimationFragment && shown(activity)?.view != null })
        assertEquals("Cat walk", view<TextView>(activity, R.id.textTitle).text.toString())
        // The count comes from listFrames: two paths give number_frames_text formatted with 2.
        assertEquals(activity.getString(R.string.number_frames_text, 2), view<TextView>(activity, R.id.textNumberFrame).text.toString())
        // The pack's frames play in the preview.
        val preview = view<AnimationView>(activity, R.id.animationView)
        // An active animationJob means the preview is playing the frames; polled, since it may
        // start only after a looper pass.
        assertTrue(runUntil { preview.animationJob?.isActive == true })
        val picker = view<NumberPicker>(activity, R.id.frameRatePicker)
        // 6 is the expected default fps, so one increase gives 7.
        assertEquals(6, picker.value)
        view<View>(activity, R.id.buttonIncrease).performClick()
        assertEquals(7, picker.value)

        view<View>(activity, R.id.buttonContinue).performClick()
        assertTrue(runUntil { nav.currentDestination?.id == R.id.drawFragment && shown(activity)?.view != null })
        // The drawing screen must show 7 through fps_format, proving Continue passed the stepped
        // value and not the default 6.
        assertEquals(activity.getString(R.string.fps_format, 7), view<TextView>(activity, R.id.buttonFps).text.toString())
    }

    @Test
    fun freeStyleSetupOffersANameAndFpsAndBackReturnsToTheList() {
        val activity = openPackList(grid = true)
        val nav = activity.navController!!
        // This test opens the pack list with grid = true, where the free-style button is clicked.
        view<View>(activity, R.id.buttonCreateFreeStyle).performClick()
        assertTrue(runUntil { nav.currentDestination?.id == R.id.setupTemplateAnimationFragment && shown(activity)?.view != null })

        val name = view<EditText>(activity, R.id.textInputName)
        // The name field starts from the untitle_text string.
        assertEquals(activity.getString(R.string.untitle_text), name.text.toString())
        val picker = view<NumberPicker>(activity, R.id.frameRatePicker)
        assertEquals(6, picker.value)
        view<View>(activity, R.id.buttonIncrease).performClick()
        assertEquals(7, picker.value)
        // An empty name disables Create.
        name.setText("")
        assertEquals(false, view<View>(activity, R.id.buttonCreateNow).isEnabled)
        name.setText("My cat")
        assertEquals(true, view<View>(activity, R.id.buttonCreateNow).isEnabled)

        // Back from set-up returns to the pack list, not to main.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(runUntil { nav.currentDestination?.id == R.id.listAnimationPackFragment })
    }
}
