/*
 * Pairs a card root with its one image, so adapters bind the image the same way for every layout
 * that kind names.
 */
package app.databinding

import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding

/**
 * One binding class for item layouts of a card and one image; [kind] tells the layout:
 * 2 item_frame_animation (a frame thumbnail of a pack).
 */
class CollectionItemBinding(
    @JvmField val root: ViewGroup,
    @JvmField val image: ImageView,
    @JvmField val kind: Int
) : ViewBinding {
    override fun getRoot(): ViewGroup = root
}
