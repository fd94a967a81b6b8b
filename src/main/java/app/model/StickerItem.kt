package app.model

/** A sticker picture of the sticker grid and whether it is the picked one. */
data class StickerItem(@JvmField val urlPath: String, @JvmField val selected: Boolean = false) {
    /** The picture to load (the adapter's name). */
    @JvmField
    val imageUrl: String = urlPath
}
