/*
 * Rebuilds the text sheet's font or colour list on each pick and writes it to the HomeViewModel. A
 * null or wrong-typed pick falls back to the default item. Fonts come from a shared list that
 * shows only the default font until loadFonts has run.
 */
package app.gallery

import android.content.Context
import android.graphics.Color
import items.ColorItem
import items.FontItem

/**
 * Turns the text sheet's picked font (kind 0) or colour (kind 1) into the font or colour list,
 * with only the picked one marked.
 */
class HomeSourceFunction(private val viewModel: HomeViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(picked: Any?) {
        if (kind == 0) {
            val font = picked as? FontItem ?: FontItem.DEFAULT
            // Items match by fontName, and copy leaves the shared fonts list unchanged. Setting
            // value requires the main thread.
            viewModel.fontItems.value = fonts.map { it.copy(selected = it.fontName == font.fontName) }
        } else {
            val color = picked as? ColorItem ?: ColorItem.DEFAULT
            // Items match by colour int, so a pick of 0xFFE53935 marks only the second entry.
            viewModel.colorItems.value = palette.map { it.copy(selected = it.color == color.color) }
        }
    }

    companion object {
        /** Black, red, orange, yellow, green, cyan, blue, violet (res/values/colors.xml). */
        val palette: List<ColorItem> = listOf(0xFF000000, 0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047, 0xFF00ACC1, 0xFF1E88E5, 0xFF8E24AA)
            .map { ColorItem(it.toInt()) }

        /**
         * Volatile, so a list set by loadFonts on one thread is seen by others; the list is
         * replaced whole, never changed in place.
         */
        @Volatile
        var fonts: List<FontItem> = listOf(FontItem.DEFAULT)

        @JvmStatic
        fun loadFonts(context: Context) {
            val files = try {
                context.assets.list("fonts")?.sorted().orEmpty()
            } catch (e: Exception) {
                emptyList()
            }
            // The default font always comes first, then files of the fonts asset folder in sorted
            // order. A failed listing leaves only the default.
            fonts = listOf(FontItem.DEFAULT) + files.map { FontItem(it) }
        }
    }
}
