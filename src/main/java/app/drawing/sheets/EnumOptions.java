package app.drawing.sheets;

import model.StickerCategory;

public abstract class EnumOptions {
    /**
     * Built once when the class loads, from every StickerCategory value in declaration order.
     */
    public static final rk.b_2 entries = dd.g_2.E(StickerCategory.values());
}
