package d9

import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/** Binding of fragment_home_category. */
class FragmentHomeCategoryBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val loadingView: LinearLayout,
    @JvmField val tabLayout: TabLayout,
    @JvmField val viewpagerAnimationCategory: ViewPager2
) : ViewBinding {
    /** The category pager (the name the tab wiring uses). */
    val viewPager: ViewPager2 get() = viewpagerAnimationCategory

    override fun getRoot(): ConstraintLayout = rootView
}
