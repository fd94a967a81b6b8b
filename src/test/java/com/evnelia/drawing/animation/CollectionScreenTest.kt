/*
 * Builds the collection's data on disk before launch: two project folders and two GIF files under
 * the app's files directory. Each gets a set modification time that fixes the newest-first order.
 * With onboarding off and a remote config given, the test reaches the main screen and switches to
 * the collection. It reaches nested fragments through child fragment managers: the outer
 * collection holds page fragments, and each page holds its own option sheet and rename dialog.
 * Each step clicks a real view and then waits with runUntil until the list or the files reflect
 * it.
 */
package com.evnelia.drawing.animation

import android.content.DialogInterface
import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.collection.ui.CollectionSortDialog
import app.drawing.sheets.ProjectOptionBottomSheet
import app.model.ProjectItem
import app.ui.adapter.ProjectHolder
import com.evnelia.drawing.animation.ScreenTestSupport.prefs
import com.evnelia.drawing.animation.ScreenTestSupport.remoteConfig
import com.evnelia.drawing.animation.ScreenTestSupport.runUntil
import com.evnelia.drawing.animation.ScreenTestSupport.shown
import com.evnelia.drawing.animation.ScreenTestSupport.view
import com.evnelia.drawing.animation.ui.collection.CollectionFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ui.dialog.RenameProjectDialog
import java.io.File

/** The collection lists the saved projects and GIFs, sorts them, renames and deletes a project. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class CollectionScreenTest {

    @After
    fun tearDown() {
        // Clears both the Koin context and the remote.config.file property, so neither carries
        // into the next test.
        stopKoin()
        System.clearProperty("remote.config.file")
    }

    /**
     * Declared as a getter, so each use reads the filesDir of the current test's application.
     */
    private val files get() = RuntimeEnvironment.getApplication().filesDir

    /** A saved project folder with one PNG frame last changed at [time]. */
    private fun project(name: String, time: Long) {
        // The project name is the folder name, which is what the rename and delete checks look for
        // on disk.
        val frame = File(files, "DrawAnimation/ProjectSave/$name/frame_0.png")
        frame.parentFile!!.mkdirs()
        frame.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The time is set after writing, because writing updates it. Beta at 2,000,000 ms is newer
        // than Alpha at 1,000,000 ms, so the default order is Beta, Alpha.
        frame.setLastModified(time)
    }

    private fun gif(name: String, time: Long) {
        val gif = File(files, "DrawAnimation/Gifs/$name")
        gif.parentFile!!.mkdirs()
        // Only the six-byte GIF header is written; the GIF list is checked by file name, not by
        // decoding.
        gif.writeBytes("GIF89a".toByteArray())
        gif.setLastModified(time)
    }

    /**
     * Returns the first child fragment of type T, or null when none is attached yet, so runUntil
     * keeps waiting.
     */
    private inline fun <reified T : Fragment> Fragment.child(): T? =
        childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    @Test
    fun savedProjectsAndGifsAreListedSortedRenamedAndDeleted() {
        project("Alpha", 1_000_000L)
        project("Beta", 2_000_000L)
        gif("one.gif", 1_000_000L)
        gif("two.gif", 2_000_000L)
        // commit writes synchronously, so the flag is stored before the activity starts reading
        // it.
        prefs("SHARE_PREF").edit().putBoolean("KEY_IS_SHOW_ON_BOARDING", false).commit()
        remoteConfig("\"location_check_internet\": \"home\"")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.navController!!
        assertTrue(runUntil { nav.currentDestination?.id == R.id.mainFragment })

        // The collection is page 1 of the main pager, reached through the bottom navigation.
        view<BottomNavigationView>(activity, R.id.bottomNavigationView).selectedItemId = R.id.discover
        var collection: CollectionFragment? = null
        assertTrue(runUntil { collection = shown(activity)!!.child(); collection?.view != null })
        // The outer CollectionFragment of this package hosts pages of the app.collection.ui
        // CollectionFragment, which has the same simple name. A page counts only once its view
        // exists.
        fun page(index: Int) = collection!!.childFragmentManager.fragments
            .filterIsInstance<app.collection.ui.CollectionFragment>().firstOrNull { it.index == index && it.view != null }
        // Returns null while page 0 has no binding or list, so the waits retry instead of failing.
        fun names(): List<String>? = page(0)?.binding?.recyclerView?.let { list ->
            (list.adapter as app.ui.adapter.ProjectAdapter).currentList.map { (it as ProjectItem).name }
        }

        // Projects (page 0), newest first.
        assertTrue(runUntil { names() == listOf("Beta", "Alpha") })
        // The empty-state layout stays hidden because two projects are listed.
        assertEquals(View.GONE, page(0)!!.binding.layoutEmptyState.visibility)

        // Sort by: A to Z.
        collection!!.binding.buttonSortBy.performClick()
        var sort: CollectionSortDialog? = null
        // The sort dialog is a child of the outer collection fragment, not of a page.
        assertTrue(runUntil { sort = collection!!.child(); sort?.binding != null })
        assertEquals(View.VISIBLE, sort!!.binding!!.buttonAtoZ.visibility)
        sort!!.binding!!.buttonAtoZ.performClick()
        assertTrue(runUntil { names() == listOf("Alpha", "Beta") })

        // Rename Alpha to Gamma through the option sheet.
        fun options(position: Int): ProjectOptionBottomSheet {
            val list: RecyclerView = page(0)!!.binding.recyclerView
            // The wait's result is ignored; if the holder never binds, the cast on the next line
            // fails instead.
            runUntil { list.findViewHolderForAdapterPosition(position) != null }
            (list.findViewHolderForAdapterPosition(position) as ProjectHolder).binding.buttonOption.performClick()
            var sheet: ProjectOptionBottomSheet? = null
            assertTrue(runUntil { sheet = page(0)!!.child(); sheet?.view != null })
            return sheet!!
        }
        // Under A to Z order, position 0 is Alpha.
        options(0).binding.buttonRename.performClick()
        var rename: RenameProjectDialog? = null
        assertTrue(runUntil { rename = page(0)!!.child(); rename?.view != null })
        assertEquals("Alpha", rename!!.binding.edittextProjectName.text.toString())
        rename!!.binding.edittextProjectName.setText("Gamma")
        rename!!.binding.buttonOk.performClick()
        // Gamma sorts after Beta under A to Z, so the list reads Beta, Gamma.
        assertTrue(runUntil { names() == listOf("Beta", "Gamma") })
        // The rename moves the folder on disk: the frame is now under Gamma, and the Alpha folder
        // is gone.
        assertTrue(File(files, "DrawAnimation/ProjectSave/Gamma/frame_0.png").isFile)
        assertFalse(File(files, "DrawAnimation/ProjectSave/Alpha").exists())

        // Delete Beta after the confirmation.
        page(0)!!.child<ProjectOptionBottomSheet>()?.dismiss()
        // The sheet left from the rename is dismissed above, so options() finds the new sheet and
        // not the old one. Position 0 is now Beta.
        options(0).binding.buttonDelete.performClick()
        // A lambda, so each call reads the latest dialog Robolectric has recorded.
        val confirm = { ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog }
        assertTrue(runUntil { confirm()?.isShowing == true })
        confirm()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(runUntil { names() == listOf("Gamma") })
        assertFalse(File(files, "DrawAnimation/ProjectSave/Beta").exists())

        // Saved GIFs on the other page.
        collection!!.binding.buttonTemplate.performClick()
        // buttonTemplate shows page 1, the GIF list. two.gif has the newer time, so it comes
        // first.
        assertTrue(runUntil {
            val adapter = page(1)?.binding?.recyclerView?.adapter as app.ui.adapter.CollectionAdapter?
            adapter?.currentList?.map { (it as File).name } == listOf("two.gif", "one.gif")
        })
    }
}
