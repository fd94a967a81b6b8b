package app.model

import java.io.File

/** A saved project: its folder name, its frame files in order, and its folder path. */
data class ProjectItem(
    @JvmField val name: String,
    @JvmField val files: List<File>,
    @JvmField val path: String,
)
