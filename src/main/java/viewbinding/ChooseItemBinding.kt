package viewbinding

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * One binding class for several item layouts with two looked-up views; [kind] tells the layout:
 * 4 item_category_animation_pack (pack list, category title).
 */
class ChooseItemBinding(
    @JvmField val rootView: ViewGroup,
    @JvmField val primaryView: View,
    @JvmField val secondaryView: View,
    @JvmField val kind: Int
) : ViewBinding {
    override fun getRoot(): ViewGroup = rootView
}
