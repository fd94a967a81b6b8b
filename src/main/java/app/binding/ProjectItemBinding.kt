/*
 * Holds the views of one saved project's card: the image, the title, the date and the options
 * button, with the card as root.
 */
package app.binding

import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

/** item_project: one saved project's card. */
class ProjectItemBinding(
    @JvmField val root: MaterialCardView,
    @JvmField val buttonOption: ImageView,
    @JvmField val imageCollection: ImageView,
    @JvmField val textDate: MaterialTextView,
    @JvmField val textTitle: MaterialTextView,
) : ViewBinding {
    override fun getRoot(): MaterialCardView = root
}
