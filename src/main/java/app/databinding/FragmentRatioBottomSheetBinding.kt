/*
 * Holds the ratio sheet's root, its submit button and the radio group of ratio choices, all from
 * views already inflated.
 */
package app.databinding

import android.widget.ImageView
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Views of fragment_ratio_bottom_sheet that its sheet uses. */
class FragmentRatioBottomSheetBinding(
    private val rootView: ConstraintLayout,
    @JvmField val buttonSubmit: ImageView,
    @JvmField val radioGroupRatio: RadioGroup,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
