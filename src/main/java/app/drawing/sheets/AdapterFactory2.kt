package app.drawing.sheets

import app.ui.adapter.FontAdapter
import app.ui.adapter.ColorAdapter

// Creates the color (index 0) or font adapter of the text sticker sheet
class AdapterFactory2(
    private val index: Int,
    private val owner: TextStickerBottomSheet
) : Function0<Any> {
    override fun invoke(): Any {
        return when (index) {
            // Any index other than 0 gives a font adapter, so 1 and 5 produce the same kind.
            0 -> ColorAdapter({ item -> owner.onItemContainerClick(item) })
            else -> FontAdapter { item -> owner.onItemContainerClick(item) }
        }
    }
}
