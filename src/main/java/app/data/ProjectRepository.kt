package app.data

import com.evnelia.drawing.animation.model.AnimationPack
import java.io.File
import prefs.SharedPrefs

/**
 * The app's file store of saved projects (filesDir/DrawAnimation/ProjectSave/<name>/frame_<i>.png),
 * saved GIFs (filesDir/DrawAnimation/Gifs) and the shape pictures, and the animation packs of the
 * remote settings. ContextHolder is the one implementation; Koin registers it under both names.
 */
interface ProjectRepository {
    /** The frame files of a project (its name or its folder path), in frame order: frame_2 before frame_10. */
    fun getProjectFrames(nameOrPath: String): List<File>

    /** Paths of the shape pictures shipped in assets/shape, as Glide models. */
    fun getNames(): List<String>

    /** The animation packs of the remote config list `list_animation_pack_3`. */
    fun load(): List<AnimationPack> = AnimationPack.parseList(SharedPrefs(16).getString("list_animation_pack_3"))
}
