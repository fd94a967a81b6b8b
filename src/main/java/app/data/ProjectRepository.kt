package app.data

import com.evnelia.drawing.animation.model.AnimationPack
import prefs.SharedPrefs

/** Where the view models read and write the user's projects and files. */
interface ProjectRepository {
    /** The animation packs of the remote config list `list_animation_pack_3`. */
    fun load(): List<AnimationPack> = AnimationPack.parseList(SharedPrefs(16).getString("list_animation_pack_3"))
}
