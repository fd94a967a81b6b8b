package app.drawing.sheets

import app.model.AnimationMode
import app.model.TextStyleItem
import kotlin.jvm.functions.Function1

// Passes loaded lists to the text sticker adapters, or a picked item to the view model of the current tool
class ListDispatcher(private val index: Int, private val owner: TextStickerBottomSheet) : Function1<Any, Unit> {
    /**
     * Indexes 0 and 1 expect a list. Any other index treats the argument as a single
     * TextStyleItem, and a wrong type throws ClassCastException.
     */
    override fun invoke(list: Any) {
        when (index) {
            // 0 = Colors
            0 -> owner.colorAdapter.value.setColors(list as List<*>)
            // 1 = Fonts
            1 -> owner.fontAdapter.value.setFonts(list as List<*>)
            else -> {
                val item = list as TextStyleItem
                // A tool other than DRAW or IMPORT drops the item.
                if (owner.tool == AnimationMode.DRAW) {
                    owner.drawViewModel.value.drawTextItem.k(item)
                } else if (owner.tool == AnimationMode.IMPORT) {
                    owner.mainViewModel.value.importTextItem.k(item)
                }
            }
        }
    }
}
