/*
 * Offers rename, duplicate and delete actions for a project in a bottom sheet and forwards each
 * tap to a callback set by the host. createBinding inflates and checks the layout, and setupViews
 * wires the three buttons. The sheet performs none of the actions itself.
 */
package app.drawing.sheets

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseSheetFragment
import views.ViewFinder as ViewLookup
import com.evnelia.drawing.animation.R
import com.google.android.material.textview.MaterialTextView
import app.databinding.FragmentProjectOptionBottomSheetBinding

class ProjectOptionBottomSheet : BaseSheetFragment<FragmentProjectOptionBottomSheetBinding>()
{

    /**
     * Each callback is optional. A tap whose callback is null does nothing, and nothing here
     * dismisses the sheet.
     */
    var renameCallback: (() -> Unit)? = null
    var duplicateCallback: (() -> Unit)? = null
    var deleteCallback: (() -> Unit)? = null

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentProjectOptionBottomSheetBinding
    {
        // Buttons are checked in the order delete, duplicate, rename, then the title. The first
        // absent view is named in the thrown error, and the title is not stored in the binding.
        val view = inflater.inflate(R.layout.fragment_project_option_bottom_sheet, container, false)
        // The id checked last names the missing view in the error
        var missingId = R.id.buttonDelete
        val buttonDelete = ViewLookup.findChildViewById(R.id.buttonDelete, view) as TextView?
        if (buttonDelete != null)
        {
            missingId = R.id.buttonDuplicate
            val buttonDuplicate = ViewLookup.findChildViewById(R.id.buttonDuplicate, view) as TextView?
            if (buttonDuplicate != null)
            {
                missingId = R.id.buttonRename
                val buttonRename = ViewLookup.findChildViewById(R.id.buttonRename, view) as TextView?
                if (buttonRename != null)
                {
                    missingId = R.id.materialTextView4
                    if ((ViewLookup.findChildViewById(R.id.materialTextView4, view) as MaterialTextView?) != null)
                    {
                        return FragmentProjectOptionBottomSheetBinding(
                            view as ConstraintLayout, buttonDelete, buttonDuplicate, buttonRename
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews()
    {
        // Callbacks are read when a button is tapped, not when it is wired, so the host may set or
        // replace them after setupViews runs.
        binding.buttonDelete.setOnClickListener { deleteCallback?.invoke() }
        binding.buttonRename.setOnClickListener { renameCallback?.invoke() }
        binding.buttonDuplicate.setOnClickListener { duplicateCallback?.invoke() }
    }

}
