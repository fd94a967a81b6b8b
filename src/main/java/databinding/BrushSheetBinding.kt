package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evnelia.drawing.animation.R

/** Views of sheet_brush, shared by the brush, eraser and bucket sheets. */
class BrushSheetBinding(
    private val rootView: LinearLayout,
    @JvmField val textTitle: TextView,
    @JvmField val buttonClose: ImageView,
    @JvmField val textColor: TextView,
    @JvmField val layoutColor: LinearLayout,
    @JvmField val imageColor: ImageView,
    @JvmField val recyclerColor: RecyclerView,
    @JvmField val textOpacity: TextView,
    @JvmField val layoutOpacity: LinearLayout,
    @JvmField val seekBarOpacity: SeekBar,
    @JvmField val textBrushType: TextView,
    @JvmField val recyclerBrushType: RecyclerView,
    @JvmField val buttonDone: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BrushSheetBinding {
            val root = inflater.inflate(R.layout.sheet_brush, parent, false)
            if (attachToParent) parent?.addView(root)
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return BrushSheetBinding(root as LinearLayout, find(R.id.textTitle), find(R.id.buttonClose),
                find(R.id.textColor), find(R.id.layoutColor), find(R.id.imageColor), find(R.id.recyclerColor),
                find(R.id.textOpacity), find(R.id.layoutOpacity), find(R.id.seekBarOpacity),
                find(R.id.textBrushType), find(R.id.recyclerBrushType), find(R.id.buttonDone))
        }
    }
}
