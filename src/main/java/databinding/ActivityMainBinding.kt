package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.evnelia.drawing.animation.R

/** Binding of activity_main: the offline banner above the navigation host. */
class ActivityMainBinding(private val rootView: LinearLayout, @JvmField val offlineBanner: LinearLayout) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): ActivityMainBinding {
            val root = inflater.inflate(R.layout.activity_main, null, false) as LinearLayout
            return ActivityMainBinding(root, root.findViewById(R.id.offlineBanner))
        }
    }
}
