/*
 * A settings row that inflates its own layout into itself and then reads text and icon from XML
 * attributes. The property setters push each value into the child TextView or ImageView, so code
 * can assign the properties directly and the row updates.
 */
package com.evnelia.drawing.animation.ui.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evnelia.drawing.animation.R

class ItemSettings(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    var text: CharSequence? = null
        set(value) {
            field = value
            // The safe call makes this a no-op if the layout has no text child.
            findViewById<TextView?>(R.id.text)?.text = value
        }

    var icon: Drawable? = null
        set(value) {
            field = value
            // Assigning null keeps the image that is already shown instead of clearing it.
            value?.let {
                findViewById<ImageView?>(R.id.icon)?.setImageDrawable(it)
            }
        }

    init {
        // Inflation must come first, because the setters called below look up the inflated
        // children.
        inflate(context, R.layout.layout_item_settings, this)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ItemSettings)
        try {
            // Index 1 of the styleable holds the text, index 0 the icon
            if (ta.hasValue(1)) {
                text = ta.getText(1)
            }
            if (ta.hasValue(0)) {
                icon = ta.getDrawable(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The TypedArray is recycled in finally, so it is released even when reading an
            // attribute fails.
            ta.recycle()
        }
    }
}
