/*
 * Caches the StickerCategory entries in a static field that is set when the class first loads.
 */
package app.drawing.sheets;

import model.StickerCategory;

public abstract class EnumOptions {
    public static final kotlin.enums.EnumEntries entries = StickerCategory.getEntries();
}
