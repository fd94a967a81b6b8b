/*
 * A base for dialogs with a single action. The action is a plain field that is not saved, so a
 * dialog recreated by the system no longer has it.
 */
package ui.dialog

import androidx.fragment.app.DialogFragment

/**
 * A dialog with one closing action: its button (ClickListenerTask kind 13) dismisses it, then runs
 * [onDismissAction] when one is set.
 */
open class ActionDialog : DialogFragment() {
    @JvmField
    var onDismissAction: (() -> Unit)? = null

    companion object {
        const val defaultState = 0
    }
}
