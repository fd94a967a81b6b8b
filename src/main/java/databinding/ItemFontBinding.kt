package databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** Views of item_font: the row and the sample text in the font. */
class ItemFontBinding(@JvmField val root: View, @JvmField val textFont: TextView) : ViewBinding {
    override fun getRoot(): View = root
}
