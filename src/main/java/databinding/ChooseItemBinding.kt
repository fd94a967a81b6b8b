package databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Binding of a screen toolbar (toolbar_wrapper in fragment_language): back button and title; kind 1 = language toolbar. */
class ChooseItemBinding(
    private val rootView: ConstraintLayout,
    @JvmField val btnBack: View,
    @JvmField val tvTitle: View,
    @JvmField val kind: Int
) : ViewBinding {
    override fun getRoot(): View = rootView
}
