/*
 * Dialog fragment for renaming a project. It pre-fills the text field with projectName and enables
 * OK only while the trimmed text is non-empty. On OK it passes the trimmed name to onRenamed and
 * then dismisses.
 */
package ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import app.databinding.RenameProjectBinding
import app.ui.base.BaseBindingDialogFragment

class RenameProjectDialog : BaseBindingDialogFragment<RenameProjectBinding>() {
    var onRenamed: ((String) -> Unit)? = null
    var projectName = ""

    override fun setupViews() {
        // Registered before setText so that the initial name also sets the OK button's enabled
        // state.
        binding.edittextProjectName.doAfterTextChanged {
            binding.buttonOk.isEnabled = binding.edittextProjectName.text.trim().isNotEmpty()
        }

        binding.edittextProjectName.setText(projectName)
        binding.buttonCancel.setOnClickListener { dismiss() }

        binding.buttonOk.setOnClickListener {
            onRenamed?.invoke(binding.edittextProjectName.text.trim().toString())
            dismiss()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RenameProjectBinding = RenameProjectBinding.inflate(inflater, container, false)


}
