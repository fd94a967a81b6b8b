package app.animation.drawing

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.evnelia.drawing.animation.R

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
