/*
 * Holds the sticker sheet's root, its submit button, the tab bar and the pager of sticker pages,
 * all from views already inflated.
 */
package app.databinding

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/** Views of fragment_sticker_bottom_sheet that its sheet uses. */
class FragmentStickerBottomSheetBinding(
    private val rootView: ConstraintLayout,
    @JvmField val buttonSubmit: ImageView,
    @JvmField val tabLayout: TabLayout,
    @JvmField val viewpagerSticker: ViewPager2,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
