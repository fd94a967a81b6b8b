package app.data

import java.io.File

/**
 * The app's file store of saved projects (filesDir/DrawAnimation/ProjectSave/<name>/frame_<i>.png),
 * saved GIFs (filesDir/DrawAnimation/Gifs) and the shape pictures. ContextHolder is the one
 * implementation; Koin registers it under both names.
 */
interface ProjectRepository {
    /** The frame files of a project (its name or its folder path), in frame order: frame_2 before frame_10. */
    fun getProjectFrames(nameOrPath: String): List<File>

    /** Paths of the shape pictures shipped in assets/shape, as Glide models. */
    fun getNames(): List<String>
}
