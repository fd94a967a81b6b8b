/*
 * Enums for the editor a sheet serves, the active drawing tool, and the sticker tabs with their
 * titles and asset folders.
 */
package model

/** Which editor a sheet serves: the template draw screen or the free project (import) screen. */
enum class AnimationMode {
    DRAW,
    IMPORT;

    /**
     * CREATE_PROJECT and SOLID are the IMPORT constant itself, so they equal IMPORT and a when
     * over the enum handles them as IMPORT.
     */
    companion object {
        /** The free project editor (the sheets call it IMPORT). */
        @JvmField
        val CREATE_PROJECT = IMPORT

        /** The free project editor's background (solid page) choice. */
        @JvmField
        val SOLID = IMPORT
    }
}

/** The drawing tool in use on the draw screen. */
enum class DrawTool { BRUSH, ERASER, BUCKET }

/** Sticker tabs of the sticker sheet; [info] names the tab and its folder under assets/sticker. */
enum class StickerCategory(@JvmField val info: Info) {
    EMOJI(Info("Emoji", "emoji")),
    ANIMAL(Info("Animal", "animal")),
    LOVE(Info("Love", "love")),
    FUNNY(Info("Funny", "funny"));

    class Info(@JvmField val title: String, @JvmField val folder: String)
}
