/*
 * Holds the exit dialog layout's root, its No button, its image and its Yes action. Yes is a
 * MaterialTextView, not a button, so it is bound with that type.
 */
package app.databinding

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

/** Binding of fragment_exit_dialog. */
class ExitDialogBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val buttonNo: MaterialButton,
    @JvmField val buttonYes: MaterialTextView,
    @JvmField val imageView5: ImageView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
