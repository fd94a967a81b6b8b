/*
 * Each invoke passes the loaded bitmap with the stored shape to the editor's addImageSticker, so
 * one instance can serve repeated loads of that shape.
 */
package callback

import android.graphics.Bitmap
import com.evnelia.drawing.animation.ui.createproject.CreateProjectFragment
import shapes.ShapeType

/** A picked shape or sticker image, once loaded: added to the editor's current frame as [shape]. */
class ItemClickCallback(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val fragment: CreateProjectFragment,
    private val shape: ShapeType,
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        fragment.addImageSticker(bitmap, shape)
    }
}
