package app.animation.drawing

import android.content.Context
import android.graphics.Typeface

/** Fonts of the text sheet: a file under assets/fonts; "" or a missing file gives the default font. */
object TypefaceLoader {
    @JvmStatic
    fun load(fontPath: String, context: Context): Typeface =
        if (fontPath.isEmpty()) Typeface.DEFAULT
        else try {
            Typeface.createFromAsset(context.assets, "fonts/$fontPath")
        } catch (e: Exception) {
            e.printStackTrace()
            Typeface.DEFAULT
        }
}
