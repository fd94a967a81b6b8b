/*
 * Inflates either of two item layouts that share a root and one image with id imageView into a
 * single binding type. Both factories go through bind and differ only in the layout and the kind
 * number stored on the result.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.evnelia.drawing.animation.R

/**
 * One binding class for item layouts made of a root and one image: [inflate] the category card
 * (item_category_pack), [inflatePackItem] the pack preview (item_pack_preview).
 */
class ItemBinding(
    @JvmField val root: ViewGroup,
    @JvmField val imageView: ImageView,
    @JvmField val kind: Int
) : ViewBinding {
    /** The image (the name the pack adapter uses). */
    @JvmField val image: ImageView = imageView

    override fun getRoot(): ViewGroup = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ItemBinding = bind(inflater, parent, R.layout.item_category_pack, 0)

        @JvmStatic
        fun inflatePackItem(inflater: LayoutInflater, parent: ViewGroup?): ItemBinding = bind(inflater, parent, R.layout.item_pack_preview, 2)

        private fun bind(inflater: LayoutInflater, parent: ViewGroup?, layout: Int, kind: Int): ItemBinding {
            // Not attached to the parent, which only supplies layout params.
            val view = inflater.inflate(layout, parent, false)
            // A layout lacking R.id.imageView fails right at inflation, and the message names the
            // missing id.
            val image = view.findViewById<ImageView>(R.id.imageView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imageView))
            return ItemBinding(view as ViewGroup, image, kind)
        }
    }
}
