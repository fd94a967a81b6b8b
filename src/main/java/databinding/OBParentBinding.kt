/*
 * Wraps only a root layout; nothing inside it is looked up, so getRoot is all this binding offers.
 */
package databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Binding of fragment_ob_parent: the onboarding router's empty screen. */
class OBParentBinding(private val rootView: ConstraintLayout) : ViewBinding {
    override fun getRoot(): View = rootView
}
