package app.animation.drawing

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.evnelia.drawing.animation.R

/** Asks before leaving the draw screen; [onExitConfirmed] runs on "Exit". */
class ConfirmExitDialog : DialogFragment() {
    @JvmField
    var onExitConfirmed: Runnable? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.exit_drawing_message_text)
            .setNegativeButton(R.string.cancel_text, null)
            .setPositiveButton(R.string.exit_text) { _, _ -> onExitConfirmed?.run() }
            .create()
}

/** How to draw over a template: shown on the first visit and from the help button. */
class GuideVideoDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.guide_title_text)
            .setMessage(R.string.guide_message_text)
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        const val defaultState = 0
    }
}
