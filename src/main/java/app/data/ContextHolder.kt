/*
 * Implements ProjectRepository on an Android Context. Frames are read from the app's files folder
 * and shape pictures from assets. The companion builds the folder paths that the rest of the store
 * shares.
 */
package app.data

import android.content.Context
import java.io.File

open class ContextHolder(@JvmField val context: Context) : ProjectRepository {

    override fun getProjectFrames(nameOrPath: String): List<File> {
        // A value with a slash is taken as a folder path; anything else is a project name under
        // the project root.
        val folder = if (nameOrPath.contains('/')) File(nameOrPath) else File(projectRoot(context), nameOrPath)
        // Only frame_<n>.png files are kept, sorted by n as a number. A missing folder gives an
        // empty list.
        return folder.listFiles { file -> FRAME_NAME.matches(file.name) }.orEmpty()
            .sortedBy { FRAME_NAME.find(it.name)!!.groupValues[1].toInt() }
    }

    /**
     * A null asset listing counts as no shapes. Names are sorted, so the grid order is the same on
     * every call.
     */
    override fun getNames(): List<String> =
        (context.assets.list("shape") ?: emptyArray()).sorted().map { "file:///android_asset/shape/$it" }

    companion object {
        /** frame_<index>.png, as SaveFramesCoroutine writes it. */
        val FRAME_NAME = Regex("""frame_(\d+)\.png""")

        fun projectRoot(context: Context): File = File(context.filesDir, "DrawAnimation/ProjectSave")

        fun gifsFolder(context: Context): File = File(context.filesDir, "DrawAnimation/Gifs")

        /** The path of filesDir/DrawAnimation/ProjectSave/<name>, created when missing. */
        @JvmStatic
        fun projectDirectory(context: Context, name: String): String =
            File(projectRoot(context), name).apply { mkdirs() }.path
    }
}
