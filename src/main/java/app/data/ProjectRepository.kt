package app.data

import com.evnelia.drawing.animation.model.AnimationPack
import prefs.SharedPrefs

/**
 * The app's data source (registered in Koin with ContextHolder as its implementation).
 */
interface ProjectRepository {
    /** The animation packs of the remote config list `list_animation_pack_3`. */
    fun load(): List<AnimationPack> = AnimationPack.parseList(SharedPrefs(16).getString("list_animation_pack_3"))
}
