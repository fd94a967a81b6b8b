package databinding

import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textview.MaterialTextView

/** fragment_collection: the projects/animations switch, the sort button and the page pager. */
class CollectionBinding(
    private val rootView: ConstraintLayout,
    @JvmField val buttonProject: RadioButton,
    @JvmField val buttonSortBy: MaterialTextView,
    @JvmField val buttonTemplate: RadioButton,
    @JvmField val viewPager: ViewPager2,
) : ViewBinding {
    /** The screen code calls the pager `pager`. */
    val pager: ViewPager2 get() = viewPager

    override fun getRoot(): ConstraintLayout = rootView
}
