package app.drawing.sheets

import app.ui.adapter.ColorAdapter
import app.ui.adapter.FontAdapter
import app.model.AnimationMode
import items.ColorItem as TextStyleItem

// Passes loaded lists to the text sticker adapters, or a picked item to the view model of the current tool
class ListDispatcher(private val index: Int, private val owner: TextStickerBottomSheet) : Function1<Any, Unit> {
    /**
     * Indexes 0 and 1 expect a list. Any other index treats the argument as a single
     * TextStyleItem, and a wrong type throws ClassCastException.
     */
    override fun invoke(list: Any) {
        when (index) {
            // 0 = Colors
            0 -> (owner.colorAdapter.value as ColorAdapter).submitList(list as List<*>)
            // 1 = Fonts
            1 -> (owner.fontAdapter.value as FontAdapter).submitList(list as List<*>)
            else -> {
                val item = list as TextStyleItem
                // A tool other than DRAW or IMPORT drops the item.
                if (owner.tool == AnimationMode.DRAW) {
                    owner.drawViewModel.value.color.value = item
                } else if (owner.tool == AnimationMode.IMPORT) {
                    owner.mainViewModel.value.color.value = item
                }
            }
        }
    }
}
