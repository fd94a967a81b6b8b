/*
 * Wraps a swatch or font row, where one child view serves as the ring or the sample text,
 * depending on kind.
 */
package app.binding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Views of the swatch and font rows; [kind] tells the layout: 1 item_color (a card and its
 * selection ring [viewSelector]), 2 item_font (a row and its sample text [textFont]).
 */
class ColorItemBinding(@JvmField val kind: Int, child: View, @JvmField val root: View) : ViewBinding {
    /**
     * Both fields name the same child; only the one that fits kind is meaningful.
     */
    @JvmField
    val viewSelector: View = child

    @JvmField
    val textFont: View = child

    override fun getRoot(): View = root
}
