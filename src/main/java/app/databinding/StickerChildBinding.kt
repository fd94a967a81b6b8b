/*
 * Holds one sticker tab page's root and its sticker grid, from views already inflated.
 */
package app.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Views of fragment_sticker_child: the grid of one sticker tab. */
class StickerChildBinding(
    private val rootView: ConstraintLayout,
    @JvmField val recycleViewSticker: RecyclerView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
