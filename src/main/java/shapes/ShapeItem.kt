package shapes

import android.graphics.drawable.Drawable
import com.xiaopo.flying.sticker.DrawableSticker

/** An image sticker and what it came from (shape, sticker or photo). */
class ShapeItem(drawable: Drawable, @JvmField val type: ShapeType) : DrawableSticker(drawable)
