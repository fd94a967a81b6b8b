/*
 * Stores and reads a project's fps and background as a Java properties file in the project's
 * folder. Each read loads the file again, and a missing file or key falls back to the caller's
 * default.
 */
package app.data

import android.content.Context
import java.io.File
import java.util.Properties

/**
 * A project's fps and background, kept beside its frames in settings.properties so that a
 * re-opened project plays at its own speed over its own background.
 */
object ProjectSettings {
    private const val FILE_NAME = "settings.properties"

    /**
     * A missing file gives empty properties instead of an error, so every getter falls to its
     * default.
     */
    private fun read(context: Context, name: String): Properties = Properties().apply {
        val file = File(File(ContextHolder.projectRoot(context), name), FILE_NAME)
        if (file.isFile) file.inputStream().use { load(it) }
    }

    @JvmStatic
    fun save(context: Context, name: String, fps: Int, background: String) {
        val properties = Properties()
        properties.setProperty("fps", fps.toString())
        properties.setProperty("background", background)
        // The folder is created first, and each save replaces the whole file.
        File(ContextHolder.projectDirectory(context, name), FILE_NAME).outputStream().use { properties.store(it, null) }
    }

    @JvmStatic
    fun fps(context: Context, name: String, default: Int): Int =
        read(context, name).getProperty("fps")?.toIntOrNull()?.takeIf { it > 0 } ?: default

    @JvmStatic
    fun background(context: Context, name: String, default: String): String =
        read(context, name).getProperty("background") ?: default
}
