package databinding

import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView

/** item_collection: one saved GIF's card. The third value is the card's position, unused. */
class CollectionItemBinding(
    @JvmField val root: MaterialCardView,
    @JvmField val imageView: ImageView,
    @JvmField val position: Int,
) : ViewBinding {
    override fun getRoot(): MaterialCardView = root
}
