package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.evnelia.drawing.animation.R

/** Views of item_local_image: a picture cell of the photo and shape grids. */
class ItemImageBinding(@JvmField val root: View, @JvmField val image: ImageView) : ViewBinding {
    /** The picture (the shape grid's name). */
    @JvmField
    val imageSticker: ImageView = image

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ItemImageBinding {
            val root = inflater.inflate(R.layout.item_local_image, parent, false)
            return ItemImageBinding(root, root.findViewById(R.id.imageviewSticker))
        }
    }
}
