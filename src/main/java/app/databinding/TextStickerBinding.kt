/*
 * Holds the text-sticker sheet's views: the text field, the colour list with its title, selector
 * and multicolour button, the font list with its title, the state radio group, a divider and
 * submit.
 */
package app.databinding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Views of fragment_text_sticker_bottom_sheet that the text sheet uses. */
class TextStickerBinding(
    private val rootView: ConstraintLayout,
    @JvmField val buttonMulticolor: ImageView,
    @JvmField val buttonSubmit: ImageView,
    @JvmField val colorSelector: ImageView,
    @JvmField val divider: View,
    @JvmField val editTextSticker: EditText,
    @JvmField val listColorViewLayout: ConstraintLayout,
    @JvmField val radioGroupTextStickerState: RadioGroup,
    @JvmField val recycleViewColor: RecyclerView,
    @JvmField val recycleViewFontType: RecyclerView,
    @JvmField val textviewColorTitle: TextView,
    @JvmField val textviewFontType: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
