/*
 * Gives the project editor its own names for the draw screen's model types through type aliases
 * and extension properties, so both editors share one set of classes. It also defines FrameItem,
 * the frame list row, with a copy helper that Java can call.
 */
package model

import android.graphics.Bitmap

/** The project editor's names for the draw screen's models. */
typealias BrushConfig = items.BrushConfig

typealias ColorItem = items.ColorItem

typealias FontItem = items.FontItem

typealias PageInfo = models.PageInfo

/** The pen the editor starts with, and the eraser. */
val items.BrushConfig.Companion.DEFAULT_BRUSH: items.BrushConfig get() = items.BrushConfig.DEFAULT

/**
 * Like DEFAULT_BRUSH, returns the shared companion instance each time, not a new object.
 */
val items.BrushConfig.Companion.DEFAULT_ERASER: items.BrushConfig get() = items.BrushConfig.ERASER

/** The DrawingView brush id. */
val items.BrushConfig.brushType: Int get() = type

/** The stroke size fraction (the sheets' slider). */
val items.BrushConfig.brushSize: Float get() = opacity

/** No colour picked: the value the editor posts when it resets the text colour. */
val items.ColorItem.Companion.NONE: items.ColorItem get() = items.ColorItem.DEFAULT

/** The font file under assets/fonts ("" = default font). */
val items.FontItem.fontRes: String get() = fontName

/**
 * fontRes and path both return fontName as is.
 */
val items.FontItem.path: String get() = fontName

/** The page ratio, height / width. */
val models.PageInfo.aspectRatio: Float get() = value

/**
 * One frame of the free project's frame list: [index] is its position, [bitmap] its thumbnail
 * (null = blank frame), [id] tells copies apart.
 */
data class FrameItem(
    @JvmField val index: Int,
    @JvmField val bitmap: Bitmap?,
    @JvmField val isSelected: Boolean,
    @JvmField val id: String,
) {
    /** The adapter's name for [isSelected]. */
    @JvmField
    val selected: Boolean = isSelected

    /**
     * Example: copyDefault(item, 0, newBitmap, false, null, 13) has bits 1, 4 and 8 set, so it
     * keeps index, isSelected and id and takes only newBitmap. A null id keeps the item's id
     * whatever the mask. The result's selected field follows its isSelected.
     */
    companion object {
        /** copy() for Java callers: each set bit of [mask] (1 index, 2 bitmap, 4 isSelected, 8 id) keeps the item's value. */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyDefault(item: FrameItem, index: Int, bitmap: Bitmap?, isSelected: Boolean, id: String?, mask: Int): FrameItem =
            item.copy(
                index = if (mask and 1 != 0) item.index else index,
                bitmap = if (mask and 2 != 0) item.bitmap else bitmap,
                isSelected = if (mask and 4 != 0) item.isSelected else isSelected,
                id = if (mask and 8 != 0 || id == null) item.id else id,
            )
    }
}
