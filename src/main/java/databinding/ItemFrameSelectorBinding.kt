/*
 * Inflates a frame thumbnail cell and finds its image and index text, so the frame list adapter
 * fills them through fields.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.evnelia.drawing.animation.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

/** Views of item_frame_selector: a frame thumbnail of the draw screen with its number. */
class ItemFrameSelectorBinding(
    @JvmField val card: MaterialCardView,
    @JvmField val image: ImageView,
    @JvmField val text: MaterialTextView,
) : ViewBinding {
    /** The card, whose activated state shows the selected frame. */
    @JvmField
    val check: MaterialCardView = card

    override fun getRoot(): MaterialCardView = card

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ItemFrameSelectorBinding {
            // Not attached to the parent; the cast requires the layout's root to be a
            // MaterialCardView, or it throws ClassCastException.
            val root = inflater.inflate(R.layout.item_frame_selector, parent, false) as MaterialCardView
            // The card serves as root, card and check at once, so activating check marks the whole
            // cell.
            return ItemFrameSelectorBinding(root, root.findViewById(R.id.imageFrame), root.findViewById(R.id.textFrameIndex))
        }
    }
}
