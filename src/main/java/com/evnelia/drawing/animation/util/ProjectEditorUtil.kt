/*
 * Gives the project editor aliases for draw-screen types, plus small helpers: a typeface loader
 * wrapper, a self-sizing text sticker and a cache path for GIF exports.
 */
package com.evnelia.drawing.animation.util

import android.content.Context
import android.graphics.Typeface
import com.xiaopo.flying.sticker.TextSticker
import java.io.File

/** The project editor's names for the draw screen's models and helpers. */
typealias ColorItem = items.ColorItem

typealias FontItem = items.FontItem

typealias ImageBinder = images.ImageBinder

typealias TypefaceLoader = app.animation.drawing.TypefaceLoader

/** The font file [path] under assets/fonts ("" = default font). */
fun app.animation.drawing.TypefaceLoader.loadTypeface(path: String, context: Context): Typeface = load(path, context)

/** A text sticker: set [text] and the [paint], then [build] sizes it to the text. */
class TextStickerBuilder(context: Context) : TextSticker(context) {
    fun build(): TextStickerBuilder {
        // Call this after the text and paint are final; resizeText sizes the sticker to them, and
        // returning this allows chaining.
        resizeText()
        return this
    }
}

/** Export files. */
object ContextPermissions {
    /** cacheDir/<name>.gif, an export's temporary output. */
    @JvmStatic
    fun createCacheFile(context: Context, name: String): File = File(context.cacheDir, "$name.gif")
}
