/*
 * Holds the project option sheet's root and its delete, duplicate and rename actions, each bound
 * as a plain TextView.
 */
package app.databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** fragment_project_option_bottom_sheet: delete, duplicate and rename. */
class FragmentProjectOptionBottomSheetBinding(
    private val rootView: ConstraintLayout,
    @JvmField val buttonDelete: TextView,
    @JvmField val buttonDuplicate: TextView,
    @JvmField val buttonRename: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
