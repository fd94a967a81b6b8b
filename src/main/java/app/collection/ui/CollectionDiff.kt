/*
 * Lets a ListAdapter diff lists of File and ProjectItem entries. Identity is the path within one
 * type, and a file counts as changed when its modification time changes.
 */
package app.collection.ui

import androidx.recyclerview.widget.DiffUtil
import app.model.ProjectItem
import java.io.File

/** Diff of the collection lists: saved GIF files and saved projects, both told apart by path. */
class CollectionDiff : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        // A File and a ProjectItem are never the same item, even when their paths are equal.
        oldItem is File && newItem is File -> oldItem.path == newItem.path
        oldItem is ProjectItem && newItem is ProjectItem -> oldItem.path == newItem.path
        else -> false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        // lastModified makes a GIF overwritten at the same path rebind its cell.
        oldItem is File && newItem is File -> oldItem.path == newItem.path && oldItem.lastModified() == newItem.lastModified()
        else -> oldItem == newItem
    }
}
