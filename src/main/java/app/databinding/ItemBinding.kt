/*
 * Inflates item_local_image unattached and wraps its root and picture view. Both picture fields
 * name one ImageView.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.evnelia.drawing.animation.R

/** Views of item_local_image: a picture cell of the photo, shape and sticker grids. */
class ItemBinding(@JvmField val root: View, @JvmField val image: ImageView, @JvmField val kind: Int) : ViewBinding {
    /** The picture (the shape grid's name). */
    @JvmField
    val imageSticker: ImageView = image

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ItemBinding {
            val root = inflater.inflate(R.layout.item_local_image, parent, false)
            // A missing imageviewSticker fails here, because image is non-null. Bindings made here
            // always have kind 2.
            return ItemBinding(root, root.findViewById(R.id.imageviewSticker), 2)
        }

        @JvmStatic
        fun inflateStickerItem(inflater: LayoutInflater, parent: ViewGroup?): ItemBinding = inflate(inflater, parent)
    }
}
