package items

/** One shape picture (its path or URL) in the shape grid, and whether it is picked. */
data class NameItem(
    @JvmField val url: String,
    @JvmField val selected: Boolean,
)
