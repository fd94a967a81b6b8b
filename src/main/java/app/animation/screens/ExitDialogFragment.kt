/*
 * Builds the exit dialog's view binding by hand and wires up its image and two buttons.
 * createBinding inflates the layout and checks four child views in order, failing on the first one
 * that is absent. setupViews then reads the binding, so it must run after the binding is stored.
 */
package app.animation.screens

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.databinding.ExitDialogBinding
import app.ui.base.BaseBindingDialogFragment
import app.image.ImageBinder
import com.evnelia.drawing.animation.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import views.ViewFinder
import app.animation.screens.DialogDismissListener as ExitDialogClickListener

class ExitDialogFragment : BaseBindingDialogFragment<ExitDialogBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ExitDialogBinding {
        val view = inflater.inflate(R.layout.fragment_exit_dialog, container, false)
        // tracks the id looked up last, so a missing view can be reported by name
        var missingId = R.id.buttonNo
        val buttonNo = ViewFinder.findChildViewById(R.id.buttonNo, view) as MaterialButton?
        if (buttonNo != null) {
            missingId = R.id.buttonYes
            val buttonYes = ViewFinder.findChildViewById(R.id.buttonYes, view) as MaterialTextView?
            if (buttonYes != null) {
                missingId = R.id.imageView5
                val imageView5 = ViewFinder.findChildViewById(R.id.imageView5, view) as ImageView?
                if (imageView5 != null) {
                    missingId = R.id.materialTextView
                    // materialTextView is only checked for presence; the binding is given the
                    // other three views.
                    if ((ViewFinder.findChildViewById(R.id.materialTextView, view) as MaterialTextView?) != null) {
                        return ExitDialogBinding(view as ConstraintLayout, buttonNo, buttonYes, imageView5)
                    }
                }
            }
        }
        // Reports the id of the first view that was not found, for example buttonYes when buttonNo
        // exists but buttonYes does not.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        val imageView = this.binding!!.imageView5
        ImageBinder.load(imageView, R.drawable.gif_exit_app)
        // The same listener class serves both buttons, told apart only by its second argument: 0
        // for No and 1 for Yes.
        this.binding!!.buttonNo.setOnClickListener(ExitDialogClickListener(this, 0))
        this.binding!!.buttonYes.setOnClickListener(ExitDialogClickListener(this, 1))
    }

    companion object {
        @JvmField
        val DEFAULT_MODE: Int = 0
    }
}
