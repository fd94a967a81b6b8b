/*
 * Wraps the welcome-back screen's root and its continue button, both found by the caller and
 * passed to the constructor.
 */
package databinding

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Binding of fragment_welcome_back. */
class FragmentWelcomeBackBinding(
    private val rootView: ConstraintLayout,
    @JvmField val buttonContinue: AppCompatButton
) : ViewBinding {
    override fun getRoot(): View = rootView
}
