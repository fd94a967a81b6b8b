/*
 * The confirm step before a video import: Cancel closes it, and Continue calls onContinue and
 * ignores its result. Nothing here records whether the dialog has already been shown.
 */
package ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.evnelia.drawing.animation.R

/** Explains the video import once, before the first one; onContinue runs on Continue. */
class ImportVideoDialog : DialogFragment() {
    /**
     * When this is null, as it is after the fragment is recreated, Continue only closes the
     * dialog.
     */
    @JvmField
    var onContinue: (() -> Any?)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.import_video)
            .setMessage(R.string.import_video_message)
            .setNegativeButton(R.string.cancel_text, null)
            .setPositiveButton(R.string.continue_text) { _, _ -> onContinue?.invoke() }
            .create()
}
