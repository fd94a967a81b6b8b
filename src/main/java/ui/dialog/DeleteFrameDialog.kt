/*
 * A plain confirm dialog: Cancel just closes it, and OK calls onConfirm and ignores what it
 * returns.
 */
package ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.evnelia.drawing.animation.R

/** Asks before the current frame of the project editor is deleted; onConfirm runs on OK. */
class DeleteFrameDialog : DialogFragment() {
    /**
     * This field is not saved with the fragment, so after recreation it is null and OK only closes
     * the dialog.
     */
    @JvmField
    var onConfirm: (() -> Any?)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.delete_frame_text)
            .setNegativeButton(R.string.cancel_text, null)
            .setPositiveButton(R.string.ok_text) { _, _ -> onConfirm?.invoke() }
            .create()
}
