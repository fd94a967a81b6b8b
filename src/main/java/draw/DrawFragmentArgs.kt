/*
 * Carries the pack and frame rate between the preview and draw screens in a Bundle. toBundle and
 * fromBundle use the same keys, so a round trip gives equal arguments.
 */
package draw

import android.os.Bundle
import androidx.navigation.NavArgs
import com.evnelia.drawing.animation.model.AnimationPack

/**
 * Navigation arguments of the preview and draw screens: the pack (key "animationPack") and the
 * chosen frame rate (key "fps", 6 when absent).
 */
data class DrawFragmentArgs(val animationPack: AnimationPack, val fps: Int = 6) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("animationPack", animationPack)
        putInt("fps", fps)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DrawFragmentArgs {
            // The class loader lets the AnimationPack parcelable be rebuilt; a missing pack throws
            // instead of yielding arguments.
            bundle.classLoader = DrawFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val pack = bundle.getParcelable<AnimationPack>("animationPack")
                ?: throw IllegalArgumentException("Required argument \"animationPack\" is missing or null.")
            return DrawFragmentArgs(pack, bundle.getInt("fps", 6))
        }
    }
}
