/*
 * Inflates dialog_rename_project and wraps its name field and its OK and Cancel buttons, found
 * through ViewFinder.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.evnelia.drawing.animation.R
import views.ViewFinder

/** dialog_rename_project: the name field, OK and Cancel. */
class RenameProjectBinding(
    private val rootView: ConstraintLayout,
    @JvmField val edittextProjectName: EditText,
    @JvmField val buttonOk: Button,
    @JvmField val buttonCancel: Button,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): RenameProjectBinding {
            // attach goes straight to inflate. With true and a container, inflate returns the
            // container, so the root cast and the lookups then apply to it.
            val view = inflater.inflate(R.layout.dialog_rename_project, container, attach)
            // Each cast throws if its view is missing or of another type, so a changed layout
            // fails when the dialog is built.
            return RenameProjectBinding(
                view as ConstraintLayout,
                ViewFinder.findChildViewById(R.id.edittextProjectName, view) as EditText,
                ViewFinder.findChildViewById(R.id.buttonOk, view) as Button,
                ViewFinder.findChildViewById(R.id.buttonCancel, view) as Button,
            )
        }
    }
}
