package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evnelia.drawing.animation.R
import com.evnelia.drawing.animation.ui.component.AnimationView

/** Views of dialog_fps: the frames playing at the chosen rate, the rate and its buttons. */
class DialogFpsBinding(
    private val rootView: LinearLayout,
    @JvmField val frameView: AnimationView,
    @JvmField val buttonDecrease: ImageView,
    @JvmField val textFps: TextView,
    @JvmField val buttonIncrease: ImageView,
    @JvmField val buttonDone: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): DialogFpsBinding {
            val root = inflater.inflate(R.layout.dialog_fps, parent, false)
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return DialogFpsBinding(root as LinearLayout, find(R.id.frameView), find(R.id.buttonDecrease),
                find(R.id.textFps), find(R.id.buttonIncrease), find(R.id.buttonDone))
        }
    }
}
