/*
 * Descending orders swap the arguments rather than negate the result. Other objects sort as time
 * 0, and any unlisted kind takes the Z to A branch.
 */
package app.sorting

import app.model.ProjectItem
import java.io.File

/**
 * The collection's orders. Saved GIFs (File): 5 and 11 newest first, 8 oldest first. Projects:
 * 6 and 12 newest first, 9 oldest first, 7 A to Z, 10 Z to A by name. A project's time is the
 * newest of its frames' times, or its folder's when it has none.
 */
class SortComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        // For example, a newer 200 and an older 100 compare as 100 against 200, giving -1, so the
        // newer one sorts first.
        5, 6, 11, 12 -> time(b).compareTo(time(a))
        8, 9 -> time(a).compareTo(time(b))
        7 -> name(a).compareTo(name(b), ignoreCase = true)
        else -> name(b).compareTo(name(a), ignoreCase = true)
    }

    private fun time(item: Any?): Long = when (item) {
        is File -> item.lastModified()
        is ProjectItem -> item.files.maxOfOrNull { it.lastModified() } ?: File(item.path).lastModified()
        else -> 0L
    }

    private fun name(item: Any?): String = when (item) {
        is File -> item.name
        is ProjectItem -> item.name
        else -> ""
    }
}
