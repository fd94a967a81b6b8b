/*
 * Runs two gallery view-model coroutines directly on the test thread and checks the LiveData they
 * fill. The first reads list_background from a remote-config JSON file and turns it into
 * BackgroundModel items. The second cuts a short video into bitmaps at the view model's fps. The
 * video's duration and frames are faked through ShadowMediaMetadataRetriever.
 */
package app.project

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.data.ContextHolder
import app.gallery.BackgroundViewModel
import app.gallery.LoadAndClearFolderCoroutine
import app.gallery.LoadBackgroundsCoroutine
import app.gallery.MainViewModel
import com.evnelia.drawing.animation.model.BackgroundModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

/** The background list from remote settings; a video import cut into frames. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NewProjectAndImportTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    @Suppress("UNCHECKED_CAST")
    fun backgroundListComesFromRemoteSettings() {
        val config = File.createTempFile("remote", ".json")
        // list_background holds a JSON array encoded as a string, so its quotes are escaped inside
        // the outer JSON.
        config.writeText("""{"list_background": "[{\"title\":\"Sky\",\"link\":\"https://example.org/sky.png\"}]"}""")
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, config.path)
        val viewModel = BackgroundViewModel(ContextHolder(context))
        // The coroutine object is cast to a suspending lambda and invoked inside runBlocking, so
        // its body finishes before the looper is drained.
        runBlocking { (LoadBackgroundsCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit).invoke(this) }
        // Runs what the coroutine left on the main looper, so the LiveData value is set before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Each entry's title and link become the first two fields of the model.
        assertEquals(listOf(BackgroundModel("Sky", "https://example.org/sky.png", false)), viewModel.backgrounds.value)

        viewModel.select(viewModel.backgrounds.value!![0])
        assertEquals("https://example.org/sky.png", viewModel.selectedBackground.value!!.link)
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY)
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun importedVideoIsCutIntoFramesAtTheProjectFps() {
        // Sixteen zero bytes are enough, because the shadow retriever answers from the metadata
        // and frames registered below, not from the file's content.
        val video = File(context.cacheDir, "trimmed.mp4").apply { writeBytes(ByteArray(16)) }
        val source = DataSource.toDataSource(video.path)
        // A duration of 1000 ms at videoFps 2 gives frames at 0 ms and 500 ms.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000")
        // Frame times are in microseconds: 0 and 500_000 are 0 ms and 500 ms.
        listOf(0L, 500_000L).forEach { us ->
            ShadowMediaMetadataRetriever.addFrame(source, us, Bitmap.createBitmap(1440, 720, Bitmap.Config.ARGB_8888))
        }
        val viewModel = MainViewModel(ContextHolder(context))
        // Set before the coroutine runs, because it decides how many frames are taken.
        viewModel.videoFps = 2
        runBlocking {
            (LoadAndClearFolderCoroutine(viewModel, video.path, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val frames = viewModel.importedFrames.value as List<Bitmap>
        // Two frames: 1 s × 2 fps.
        assertEquals(2, frames.size)
        // Each 1440 × 720 source comes back at 720 × 360, half of each side.
        assertEquals(720, frames[0].width)
        assertEquals(360, frames[0].height)
        // The coroutine removes the video file once it has been cut.
        assertFalse(video.exists())
    }
}
