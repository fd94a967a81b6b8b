/*
 * Inflates dialog_color_picker and collects its picker, hue slider, preset list and Select button.
 * It fails at inflation when one of them is absent.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evnelia.drawing.animation.R
import ir.kotlin.kavehcolorpicker.KavehColorPicker
import ir.kotlin.kavehcolorpicker.KavehHueSlider

/** Views of dialog_color_picker: the picker, its hue slider, the preset colours and Select. */
class ColorPickerBinding(
    private val rootView: LinearLayout,
    @JvmField val colorPickerView: KavehColorPicker,
    @JvmField val hueSlider: KavehHueSlider,
    @JvmField val recycleViewColor: RecyclerView,
    @JvmField val buttonSelect: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ColorPickerBinding {
            // Inflated unattached, so the root is added to parent only on request. A null parent
            // with attachToParent true adds nothing.
            val root = inflater.inflate(R.layout.dialog_color_picker, parent, false)
            if (attachToParent) parent?.addView(root)
            // Searches below the root by id. A missing id throws NullPointerException with the
            // resource name, so a layout change shows at inflation, not at first use.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // The root must be a LinearLayout, matching getRoot's type.
            return ColorPickerBinding(root as LinearLayout, find(R.id.colorPickerView), find(R.id.hueSlider),
                find(R.id.recycleViewColor), find(R.id.buttonSelect))
        }
    }
}
