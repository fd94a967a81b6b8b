/*
 * Applies a loaded bitmap as one DrawingView's background image, fitted to the aspectRatio of the
 * fragment's ratio, for use as a (Bitmap) -> Unit callback.
 */
package app.createproject.actions

import model.aspectRatio
import android.graphics.Bitmap
import com.evnelia.drawing.animation.ui.createproject.CreateProjectFragment
import com.raed.drawingview.DrawingView

class DrawingBitmapSetter(
    private val kind: Int,
    private val fragment: CreateProjectFragment,
    private val drawingView: DrawingView
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        when (kind) {
            0 -> {
                // The ratio is read when the bitmap arrives, not at construction; both kinds run
                // the same calls.
                drawingView.setBackgroundImage(fragment.ratio.aspectRatio, bitmap)
                drawingView.setBackgroundImage(fragment.ratio.aspectRatio, bitmap)
            }

            else -> {
                drawingView.setBackgroundImage(fragment.ratio.aspectRatio, bitmap)
                drawingView.setBackgroundImage(fragment.ratio.aspectRatio, bitmap)
            }
        }
    }
}
