package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evnelia.drawing.animation.R

/** Views of sheet_background: the background pictures and the submit button. */
class BackgroundSheetBinding(
    private val rootView: LinearLayout,
    @JvmField val recycleViewBackground: RecyclerView,
    @JvmField val buttonSubmit: ImageView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BackgroundSheetBinding {
            val root = inflater.inflate(R.layout.sheet_background, parent, false)
            if (attachToParent) parent?.addView(root)
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return BackgroundSheetBinding(root as LinearLayout, find(R.id.recycleViewBackground), find(R.id.buttonSubmit))
        }
    }
}
