package databinding

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** fragment_choose_background: the background grid and the select button. */
class ChooseBackgroundBinding(
    private val rootView: ConstraintLayout,
    @JvmField val buttonSelect: AppCompatButton,
    @JvmField val recyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
