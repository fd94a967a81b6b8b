package d9

import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Binding of fragment_list_animation_pack. */
class LoadingListBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val buttonCreateFreeStyle: ConstraintLayout,
    @JvmField val listAnimationPack: RecyclerView,
    @JvmField val loadingView: LinearLayout
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
