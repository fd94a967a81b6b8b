/*
 * Calls the app's storage code directly. SaveFramesCoroutine writes frames, ContextHolder lists
 * them, and ProjectSettings stores the fps and background of each project.
 * LoadProjectSavesCoroutine fills AnimationViewModel's project list, which SortComparator then
 * orders. Each coroutine is cast to a suspending lambda and run inside runBlocking, so its work is
 * done before the checks.
 */
package app.project

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.data.ContextHolder
import app.data.ProjectSettings
import app.gallery.AnimationViewModel
import app.gallery.LoadProjectSavesCoroutine
import app.gallery.SaveFramesCoroutine
import app.model.ProjectItem
import app.sorting.SortComparator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Autosave/reload and the project list, through the app's own store classes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProjectStoreTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Small 4 × 4 bitmaps in a single colour keep the written files small.
     */
    private fun frame(color: Int): Bitmap =
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    /**
     * Writes the frames under the given project name and returns once they are saved.
     */
    @Suppress("UNCHECKED_CAST")
    private fun save(name: String, frames: List<Bitmap>) = runBlocking {
        (SaveFramesCoroutine(frames, context, name, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }

    @Test
    fun autosaveWritesPngFramesInOrder() {
        // Twelve frames, so the names run up to frame_10 and frame_11. The expected order is
        // numeric, while a plain string sort would put frame_10 right after frame_1.
        save("Sketch", List(12) { frame(Color.RED) })
        val frames = ContextHolder(context).getProjectFrames("Sketch")
        assertEquals((0..11).map { "frame_$it.png" }, frames.map { it.name })
        // Bytes 1 to 3 of a PNG file spell PNG; byte 0 is not ASCII.
        val header = frames[0].readBytes().copyOfRange(1, 4).toString(Charsets.US_ASCII)
        assertEquals("PNG", header)

        ProjectSettings.save(context, "Sketch", 9, "bg/one.png")
        assertEquals(9, ProjectSettings.fps(context, "Sketch", 6))
        assertEquals("bg/one.png", ProjectSettings.background(context, "Sketch", "x"))
        // A project with no saved settings gets the default passed in, 6.
        assertEquals(6, ProjectSettings.fps(context, "Other", 6))
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun collectionListsSavedProjectsAndSortsThem() {
        save("Bird", List(2) { frame(Color.GREEN) })
        save("ant_Cat", List(1) { frame(Color.BLACK) })
        // Bird's files get a modification time of 1000 ms after the epoch, older than ant_Cat's
        // just-written files.
        File(ContextHolder.projectRoot(context), "Bird").listFiles()!!.forEach { it.setLastModified(1_000L) }

        val viewModel = AnimationViewModel(ContextHolder(context))
        runBlocking {
            (LoadProjectSavesCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val projects = viewModel.projectSavesLiveData.value as List<ProjectItem>
        // The loaded list has ant_Cat first and Bird second.
        assertEquals(listOf("ant_Cat", "Bird"), projects.map { it.name })
        // Bird holds both of its saved frames.
        assertEquals(2, projects[1].files.size)
        assertTrue(projects[1].path.endsWith("DrawAnimation/ProjectSave/Bird"))

        // The two names order differently under case-sensitive and case-insensitive comparison,
        // and their times differ, so each comparator gives an order that can be checked. 9 and 10
        // put Bird first, and 7 puts ant_Cat first.
        assertEquals(listOf("Bird", "ant_Cat"), projects.sortedWith(SortComparator(9)).map { it.name })
        assertEquals(listOf("ant_Cat", "Bird"), projects.sortedWith(SortComparator(7)).map { it.name })
        assertEquals(listOf("Bird", "ant_Cat"), projects.sortedWith(SortComparator(10)).map { it.name })
    }
}
