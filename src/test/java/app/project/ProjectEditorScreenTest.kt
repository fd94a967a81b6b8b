/*
 * Exercises the drawing editor end to end in MainActivity with native graphics, so bitmaps hold
 * real pixels. The test navigates to the editor with CreateProjectArgs and grows the frame list
 * from three to five. It waits for autosave to write five frame_ files into
 * files/DrawAnimation/ProjectSave/Rocket. It then serves one red PNG through the Gallery provider,
 * registered under the MediaStore authority, and checks that the picked photo lands as a sticker.
 * Finally it leaves and re-opens the same project and checks that the frame count and files are
 * unchanged.
 */
package app.project

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.createproject.actions.CreateProjectArgs
import app.drawing.sheets.ImageBottomSheet
import com.evnelia.drawing.animation.ui.createproject.CreateProjectFragment
import com.evnelia.drawing.animation.MainActivity
import com.evnelia.drawing.animation.MainApplication
import com.evnelia.drawing.animation.R
import com.evnelia.drawing.animation.ScreenTestSupport.prefs
import com.evnelia.drawing.animation.ScreenTestSupport.remoteConfig
import com.evnelia.drawing.animation.ScreenTestSupport.runUntil
import com.evnelia.drawing.animation.ScreenTestSupport.shown
import com.evnelia.drawing.animation.ScreenTestSupport.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The free project editor starts with three blank frames, adds and duplicates frames, and its
 * autosave writes one picture per frame into the project's folder; a gallery photo picked in the
 * photo sheet lands on the current frame; re-opening the project keeps its frames.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProjectEditorScreenTest {

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty("remote.config.file")
    }

    @Test
    fun framesAreAddedDuplicatedAndAutosaved() {
        // Onboarding and the first-draw flag are turned off, so both the start and the editor open
        // without them.
        prefs("SHARE_PREF").edit().putBoolean("KEY_IS_SHOW_ON_BOARDING", false)
            .putBoolean("KEY_IS_FIRST_TIME_DRAW", false).commit()
        // Only the home check and the new-flow flag are set; this test needs no backgrounds and no
        // ads.
        remoteConfig(""""location_check_internet": "home", "is_show_new_flow_app": true""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.navController!!
        assertTrue(runUntil { nav.currentDestination?.id == R.id.mainFragment })
        // What the new-project screen's Open Draw sends (InitProjectAction).
        nav.navigate(R.id.createProjectFragment, CreateProjectArgs("Rocket", "bg/sky.png", 6, false).toBundle())
        // Waits for the editor fragment's view before any of its views are looked up.
        assertTrue(runUntil { nav.currentDestination?.id == R.id.createProjectFragment && shown(activity)?.view != null })

        val frames = view<RecyclerView>(activity, R.id.listFrame)
        // A new project starts with three frames.
        assertTrue(runUntil { frames.adapter?.itemCount == 3 })
        view<View>(activity, R.id.buttonAddFrame).performClick()
        // Adding a frame: 3 to 4.
        assertTrue(runUntil { frames.adapter?.itemCount == 4 })
        view<View>(activity, R.id.buttonDuplicateFrame).performClick()
        // Duplicating adds one more: 4 to 5.
        assertTrue(runUntil { frames.adapter?.itemCount == 5 })

        // Autosave target: the files dir, then DrawAnimation/ProjectSave, then the project name
        // given in the args.
        val folder = File(RuntimeEnvironment.getApplication().filesDir, "DrawAnimation/ProjectSave/Rocket")
        // One frame_ file per frame, five in all. listFiles gives null until the folder exists,
        // and null?.size is never 5, so the wait keeps going.
        assertTrue(runUntil { folder.listFiles { f -> f.name.startsWith("frame_") }?.size == 5 })

        // The photo sheet lists the gallery; the picked photo becomes a sticker on the current frame.
        Gallery.photo = File.createTempFile("photo", ".png").apply {
            // A 40 × 40 red PNG, so any pixel of a sticker made from it is red.
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.path
        // Registers Gallery under the MediaStore authority, so the sheet's MediaStore queries
        // reach this provider.
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        // Grants image read access up front, so the permission check passes without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        view<View>(activity, R.id.buttonPhoto).performClick()
        val editor = shown(activity) as CreateProjectFragment
        // The sheet is a child fragment of the editor; it is found by its tag once its view
        // exists.
        assertTrue(runUntil { editor.childFragmentManager.findFragmentByTag("image_bottom_sheet_tag")?.view != null })
        val sheet = editor.childFragmentManager.findFragmentByTag("image_bottom_sheet_tag") as ImageBottomSheet
        val photos = sheet.requireView().findViewById<RecyclerView>(R.id.recycleViewImage)
        // The only row, built from the single row the provider returns.
        assertTrue(runUntil { photos.findViewHolderForAdapterPosition(0) != null })
        photos.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        sheet.requireView().findViewById<View>(R.id.buttonSubmit).performClick()
        val stickers = editor.currentStickerView!!
        // createBitmap(0f) renders the stickers, and a red centre pixel shows the photo covers the
        // middle of the view.
        assertTrue(runUntil { stickers.createBitmap(0f).let { it.getPixel(it.width / 2, it.height / 2) == Color.RED } })

        // Re-opened from the collection: the first autosave pass comes before the frames load and removes none.
        nav.popBackStack()
        // A user takes a moment to reach the collection: an autosave still writing its files ends first.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(1000)
        // Same project and args as the first visit, except that the last flag is now true.
        nav.navigate(R.id.createProjectFragment, CreateProjectArgs("Rocket", "bg/sky.png", 6, true).toBundle())
        // Five frames come back from the saved files, not the three of a new project.
        assertTrue(runUntil { shown(activity)?.view != null && view<RecyclerView>(activity, R.id.listFrame).adapter?.itemCount == 5 })
        // The file count is unchanged: the re-open deleted none of the five.
        assertEquals(5, folder.listFiles { f -> f.name.startsWith("frame_") }!!.size)
    }

    /** The device gallery (MediaStore) holding one picture. */
    class Gallery : ContentProvider() {
        /**
         * Path of the picture served as the gallery's only image; the test sets it before
         * registering the provider.
         */
        companion object { var photo = "" }
        /**
         * Ignores the uri, projection, selection and order, and always returns one row with only
         * the DATA column, which holds the file path.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(photo)) }
        /**
         * Returns true, so the provider counts as started.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        /**
         * Nothing is written here: insert returns null, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
