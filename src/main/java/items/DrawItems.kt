/*
 * Immutable value types for the drawing sheets' rows. Selection is a constructor field, so a sheet
 * changes it by copying the item, and that copy recomputes derived fields such as isSelect.
 * ColorItem(true, Color.RED) and ColorItem(Color.RED, true) build the same swatch.
 */
package items

import android.graphics.Color

/**
 * A brush of the brush and eraser sheets: [type] is the DrawingView brush id (0 pen, 1 dust,
 * 2 calligraphy, 3 blur, 4 eraser), [opacity] the slider fraction 0..1 that sets the stroke size.
 */
data class BrushConfig(
    @JvmField val type: Int = 0,
    @JvmField val brushIcon: Int = 0,
    @JvmField val size: Float = 0.5f,
    @JvmField val opacity: Float = 0.5f,
    @JvmField val selected: Boolean = false,
) {
    /** The row's selected look (the adapter's name). */
    @JvmField
    val isSelect: Boolean = selected

    companion object {
        /**
         * The pen starts at 0.15 of the size slider and the eraser at 0.3; both leave selected
         * false.
         */
        @JvmField
        val DEFAULT = BrushConfig(type = 0, opacity = 0.15f)

        @JvmField
        val ERASER = BrushConfig(type = 4, opacity = 0.3f)
    }
}

/** A colour swatch; [selected] marks the picked one. */
data class ColorItem(@JvmField val color: Int = Color.BLACK, @JvmField val selected: Boolean = false) {
    /** The colour picker's spelling: (isSelected, colorValue). */
    constructor(isSelected: Boolean, colorValue: Int) : this(colorValue, isSelected)

    companion object {
        @JvmField
        val DEFAULT = ColorItem()
    }
}

/** A font of the text sheet: [fontName] is the font file under assets/fonts ("" = default font). */
data class FontItem(@JvmField val fontName: String = "", @JvmField val selected: Boolean = false) {
    /**
     * Returns fontName unchanged; no folder prefix is added.
     */
    val fontPath: String get() = fontName

    companion object {
        @JvmField
        val DEFAULT = FontItem()
    }
}

/** A picture of the device gallery (photo sheet). */
data class LocalImageItem(@JvmField val imagePath: String, @JvmField val selected: Boolean = false)
