package app.animation.drawing

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ExitDialogBinding
import app.image.ImageBinder
import app.ui.base.BaseBindingDialogFragment
import com.evnelia.drawing.animation.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

/**
 * Asks before leaving an editing screen: "no" closes the dialog, "yes" closes it and runs
 * [onConfirm] (or [onExitConfirmed]).
 */
class ConfirmExitDialog : BaseBindingDialogFragment<ExitDialogBinding>() {
    var onConfirm: (() -> Unit)? = null

    @JvmField
    var onExitConfirmed: Runnable? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ExitDialogBinding {
        val view = inflater.inflate(R.layout.fragment_exit_dialog, container, false)
        return ExitDialogBinding(
            view as ConstraintLayout,
            view.findViewById<MaterialButton>(R.id.buttonNo),
            view.findViewById<MaterialTextView>(R.id.buttonYes),
            view.findViewById<ImageView>(R.id.imageView5)
        )
    }

    override fun setupViews() {
        ImageBinder.load(binding.imageView5, R.drawable.gif_exit_app)
        binding.buttonNo.setOnClickListener { dismiss() }
        binding.buttonYes.setOnClickListener {
            dismiss()
            onConfirm?.invoke() ?: onExitConfirmed?.run()
        }
    }
}
