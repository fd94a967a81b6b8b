/*
 * drawAndExport is the shared path of both tests. It stores a remote config with one pack whose
 * frames are the PNG files made by framePaths. It walks from the main screen to the draw screen by
 * clicking the first item at each step, then uses the drawing, sticker and bucket tools before
 * tapping Export. It returns on the result screen, where the tests read the GIF paths by
 * reflection through path and check their contents with isGif. The ads text is spliced into the
 * JSON just before the pack list.
 */
package com.evnelia.drawing.animation

import android.graphics.Bitmap
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.evnelia.drawing.animation.ScreenTestSupport.prefs
import com.evnelia.drawing.animation.ScreenTestSupport.remoteConfig
import com.evnelia.drawing.animation.ScreenTestSupport.runUntil
import com.evnelia.drawing.animation.ScreenTestSupport.shown
import com.evnelia.drawing.animation.ScreenTestSupport.view
import app.drawing.sheets.StickerBottomSheet
import com.evnelia.drawing.animation.ui.createanimation.DrawFragment
import com.raed.drawingview.DrawingView
import com.xiaopo.flying.sticker.StickerView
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/**
 * A pack opened for drawing (list -> category -> pack -> preview -> draw), a stroke on
 * its first frame, Export writes the plain and the watermarked GIF and opens the result screen;
 * there the rewarded ad removes the watermark, Save copies the GIF shown, Share offers it, Home returns.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawTemplateTest {

    @After
    fun tearDown() {
        // Resets Koin and the remote-config property, so each test starts the app afresh.
        stopKoin()
        System.clearProperty("remote.config.file")
    }

    /** Two frame pictures on disk, served as the frames of the pack "Cat walk". */
    private fun framePaths(): List<String> = listOf(Color.YELLOW, Color.CYAN).mapIndexed { i, colour ->
        val bitmap = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(colour)
        // The temp files sit outside the app's folders; only their paths go into the config as
        // listFrames.
        val file = File.createTempFile("frame$i", ".png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        file.path
    }

    /** Starts the app, opens the pack's draw screen, draws one stroke and taps Export. */
    private fun drawAndExport(ads: String = ""): MainActivity {
        prefs("SHARE_PREF").edit().putBoolean("KEY_IS_SHOW_ON_BOARDING", false).commit()
        // Each path is quoted and the paths are joined with commas, giving an array body such as
        // "/tmp/frame0….png","/tmp/frame1….png".
        val frames = framePaths().joinToString(",") { "\"$it\"" }
        // The ads text sits between is_show_new_flow_app and the pack list. A non-empty value must
        // therefore end with a comma to keep the JSON valid, while the default empty string
        // changes nothing.
        remoteConfig(
            """"location_check_internet": "home", "is_show_new_flow_app": true, $ads
            "list_animation_pack_3": [{"title": "Cat walk", "category": "Animals", "previewImageUrl": "cat.png", "listFrames": [$frames]}]"""
        )
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.navController!!
        // The message names the destination reached if start-up stops somewhere else.
        assertTrue("at ${nav.currentDestination}", runUntil { nav.currentDestination?.id == R.id.mainFragment })
        // The route is fab, then the pack list, the first category, its first pack, the preview,
        // and the draw screen. Each step waits for both the destination and the shown fragment's
        // view.
        view<View>(activity, R.id.fab).performClick()
        assertTrue(runUntil { nav.currentDestination?.id == R.id.listAnimationPackFragment })
        val grid = view<RecyclerView>(activity, R.id.listAnimationPack)
        assertTrue(runUntil { grid.findViewHolderForAdapterPosition(0) != null })
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(runUntil { nav.currentDestination?.id == R.id.detailTemplateFragment && shown(activity)?.view != null })
        val packs = view<RecyclerView>(activity, R.id.recyclerView)
        assertTrue(runUntil { packs.findViewHolderForAdapterPosition(0) != null })
        packs.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(runUntil { nav.currentDestination?.id == R.id.previewFragment && shown(activity)?.view != null })
        view<View>(activity, R.id.buttonOpenDraw).performClick()
        assertTrue(runUntil { nav.currentDestination?.id == R.id.drawFragment && shown(activity)?.view != null })

        // One DrawingView and one StickerView per frame; the first frame is the one drawn on.
        val layoutDraw = view<FrameLayout>(activity, R.id.layoutDraw)
        // Two frames give four children, with each frame's DrawingView followed by its
        // StickerView. Child 0 is therefore the first canvas and child 1 its sticker layer.
        assertTrue(runUntil { layoutDraw.childCount == 4 })
        val canvas = layoutDraw.getChildAt(0) as DrawingView
        assertEquals(View.VISIBLE, canvas.visibility)
        stroke(canvas)
        // The stroke puts an entry on the undo stack, and the undo button is activated to match.
        assertFalse(canvas.isUndoStackEmpty())
        assertTrue(view<View>(activity, R.id.buttonUndo).isActivated)

        // The sticker sheet lists assets/sticker; the first emoji lands on the frame.
        view<View>(activity, R.id.buttonSticker).performClick()
        val draw = shown(activity)!!
        assertTrue(runUntil { draw.childFragmentManager.fragments.any { it is StickerBottomSheet && it.view != null } })
        val sheet = draw.childFragmentManager.fragments.first { it is StickerBottomSheet }.requireView()
        assertTrue(runUntil { sheet.findViewById<RecyclerView>(R.id.recycleViewSticker)?.findViewHolderForAdapterPosition(0) != null })
        sheet.findViewById<RecyclerView>(R.id.recycleViewSticker).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        sheet.findViewById<View>(R.id.buttonSubmit).performClick()
        val stickers = layoutDraw.getChildAt(1) as StickerView
        // createBitmap(0f) renders the sticker layer. The test passes once the pixel at its centre
        // equals 0xFFFDD835, which shows the chosen sticker was placed at the centre.
        assertTrue(runUntil { stickers.createBitmap(0f).let { it.getPixel(it.width / 2, it.height / 2) == 0xFFFDD835.toInt() } })

        // The bucket: a first tap picks the tool, a second opens its sheet; Done hands on the colour picked.
        view<View>(activity, R.id.buttonBucket).performClick()
        view<View>(activity, R.id.buttonBucket).performClick()
        // The bucket sheet is found by its tag in the draw fragment's child manager, not by type.
        assertTrue(runUntil { draw.childFragmentManager.findFragmentByTag("bucket_bottom_sheet_tag")?.view != null })
        val bucket = draw.childFragmentManager.findFragmentByTag("bucket_bottom_sheet_tag")!!.requireView()
        val colours = bucket.findViewById<RecyclerView>(R.id.recyclerColor)
        assertTrue(runUntil { colours.findViewHolderForAdapterPosition(1) != null })
        // Position 1 of the colour list must be the colour that ends up as R.color.red in
        // bucketColor after Done.
        colours.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        bucket.findViewById<View>(R.id.buttonDone).performClick()
        assertEquals(activity.getColor(R.color.red), (draw as DrawFragment).bucketColor.color)

        view<View>(activity, R.id.buttonExport).performClick()
        // Checked straight after the click, before the looper runs again, so this sees the loading
        // state the export starts with.
        assertEquals(View.VISIBLE, view<View>(activity, R.id.loadingView).visibility)
        assertTrue(runUntil { nav.currentDestination?.id == R.id.drawCompleteFragment && shown(activity)?.view != null })
        return activity
    }

    /**
     * Sends three events, down, move and up, along a diagonal through the centre from (x-20, y-20)
     * to (x+20, y+20). They share downTime t, their event times step by 10 ms, and each is
     * recycled after dispatch.
     */
    private fun stroke(canvas: DrawingView) {
        val x = canvas.width / 2f
        val y = canvas.height / 2f
        val t = SystemClock.uptimeMillis()
        listOf(
            MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x - 20, y - 20, 0),
            MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0),
            MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + 20, y + 20, 0)
        ).forEach { canvas.dispatchTouchEvent(it); it.recycle() }
    }

    /** The result screen's GIF paths (read by name, so this test compiles while a screen is left out of the build). */
    private fun path(activity: MainActivity, name: String) = shown(activity)!!.javaClass.getField(name).get(shown(activity)) as String

    /**
     * Compares the first six bytes with the GIF89a header. A file shorter than six bytes makes
     * copyOfRange throw instead of returning false.
     */
    private fun isGif(path: String) = File(path).readBytes().copyOfRange(0, 6).decodeToString() == "GIF89a"

    @Test
    fun drawingOverAPackAndExportingOpensTheResultWithBothGifs() {
        // Uses the default empty ads text, so no ad config is given.
        val activity = drawAndExport()
        // The watermarked GIF is shown; the plain one waits for the reward.
        assertTrue(path(activity, "currentGifPath").contains("_watermark_"))
        // Both paths must hold GIF data, not merely exist.
        assertTrue(isGif(path(activity, "currentGifPath")))
        assertTrue(isGif(path(activity, "outputPath")))
        // The remove-watermark button is offered while the watermarked GIF is shown.
        assertEquals(View.VISIBLE, view<View>(activity, R.id.buttonRemoveWatermark).visibility)
    }

    @Test
    fun resultRemovesTheWatermarkAfterTheRewardedAdThenSavesSharesAndGoesHome() {
        // The ad text ends with a comma because drawAndExport puts it in front of the pack list.
        val activity = drawAndExport(
            """"ads_config_unit_anitoon": {"reward": [{"enabled": true, "provider": "admob", "unit_id": "unit-reward"}]},
            "ads_config_placement_anitoon": {"placements": {"reward": {"enabled": true, "ad_key": "reward"}}},"""
        )
        // Read before the click, because after the reward outputPath is emptied.
        val plain = path(activity, "outputPath")
        val removeWatermark = view<View>(activity, R.id.buttonRemoveWatermark)
        removeWatermark.performClick()
        // The rewarded ad runs; its reward swaps in the plain GIF, which the screen now keeps.
        assertTrue(runUntil { removeWatermark.visibility == View.INVISIBLE })
        // After the reward the plain path has moved into currentGifPath, and outputPath holds an
        // empty string.
        assertEquals(plain, path(activity, "currentGifPath"))
        assertEquals("", path(activity, "outputPath"))

        // Save copies the GIF shown into the gallery (MediaStore; its first insert is item 1).
        val gallery = ByteArrayOutputStream()
        // Registering a stream for that uri captures the bytes Save writes to it, so the copy can
        // be compared with the plain file.
        shadowOf(activity.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), gallery)
        view<View>(activity, R.id.buttonSave).performClick()
        // The message shows the latest toast text if a different toast appeared.
        assertTrue("toast ${ShadowToast.getTextOfLatestToast()}", runUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.your_animation_is_saved_to_gallery_text) })
        // The saved bytes are identical to the plain GIF, so Save copied the GIF now shown.
        assertTrue(gallery.toByteArray().contentEquals(File(plain).readBytes()))

        // Share offers the GIF shown to other apps (a second tap within 500 ms counts as a double tap).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view<View>(activity, R.id.buttonShare).performClick()
        // The chooser wraps the share intent, and its inner EXTRA_INTENT carries the image/gif
        // type.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("image/gif", (chooser.getParcelableExtra(Intent.EXTRA_INTENT) as Intent?)!!.type)

        // Another 600 ms passes, so the Home tap is not taken as a double tap after Share.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view<View>(activity, R.id.buttonHome).performClick()
        assertTrue(runUntil { activity.navController!!.currentDestination?.id == R.id.mainFragment })
        // Going home leaves the plain GIF on disk.
        assertTrue(File(plain).exists())
    }
}
