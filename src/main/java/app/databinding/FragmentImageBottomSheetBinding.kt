/*
 * Holds the image sheet's root, its submit button and its picture grid, all from views already
 * inflated.
 */
package app.databinding

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Views of fragment_image_bottom_sheet that its sheet uses. */
class FragmentImageBottomSheetBinding(
    private val rootView: ConstraintLayout,
    @JvmField val buttonSubmit: ImageView,
    @JvmField val recycleViewImage: RecyclerView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
