/*
 * Gives adapters the root and three views of a card item in one shape. What primaryView and
 * secondaryView hold depends on kind.
 */
package app.databinding

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * One binding class for several item layouts with three looked-up views; [kind] tells the layout:
 * 0 item_animation_pack_old (image, frame count, title), 1 item_animation_packs (see-more button,
 * pack strip, title).
 */
class CardItemBinding(
    @JvmField val rootView: ViewGroup,
    @JvmField val primaryView: View,
    @JvmField val secondaryView: View,
    @JvmField val titleView: View,
    @JvmField val kind: Int
) : ViewBinding {
    override fun getRoot(): ViewGroup = rootView
}
