/*
 * Shared helpers for the create screens: a double-tap guard, argument keys, a blank-text test and
 * a record of saved GIFs.
 */
package com.evnelia.drawing.animation.ui.createanimation

import android.os.SystemClock
import java.io.File

/** Guards buttons against double taps: a click counts only 500 ms after the last accepted one. */
object DetectUtil {
    /**
     * One timestamp serves every caller, so a tap on any guarded button blocks all the others for
     * 500 ms.
     */
    private var lastClick = 0L

    @JvmStatic
    fun validClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // E.g. with lastClick 1000, a tap at 1300 is refused and one at 1500 is accepted and
        // becomes the new lastClick.
        if (now - lastClick < 500) return false
        lastClick = now
        return true
    }
}

/** Bundle keys of a new animation's name and fps (the create screen's "name" and "fps" arguments). */
object PreferenceUtil {
    const val GIF_NAME = "name"
    const val FPS = "fps"
}

object Helper {
    /** True for null, empty or blank text. */
    @JvmStatic
    fun isStringEmpty(text: CharSequence?): Boolean = text.isNullOrBlank()
}

object ImageUtils {
    /** Remembers which GIFs were copied to the gallery in this run. */
    private val savedGifs = HashSet<String>()

    @JvmStatic
    fun isGifSaved(path: String): Boolean = savedGifs.contains(File(path).absolutePath)

    @JvmStatic
    fun markGifSaved(path: String) {
        savedGifs.add(File(path).absolutePath)
    }
}
