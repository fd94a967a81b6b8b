package d9

import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Binding of fragment_home. */
class FragmentHomeBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val loadingView: LinearLayout,
    @JvmField val recycleViewAnimationPack: RecyclerView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
