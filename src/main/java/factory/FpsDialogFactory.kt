/*
 * Builds a frame-rate dialog with the frames, current rate, editor mode and selection callback
 * already set.
 */
package factory

import android.graphics.Bitmap
import model.AnimationMode
import ui.dialog.FpsDialog

/** Builds the frame-rate dialog for the draw screen (frame URLs) or a project (frame bitmaps). */
object FpsDialogFactory {
    @JvmStatic
    fun create(urls: List<String>, fps: Int, mode: AnimationMode, frames: List<Bitmap>, onFpsSelected: (Int) -> Unit): FpsDialog =
        FpsDialog().apply {
            this.urls = urls
            this.fps = fps
            this.mode = mode
            this.frames = frames
            // The dialog is only created and configured here; the caller shows it.
            this.onFpsSelected = onFpsSelected
        }
}
