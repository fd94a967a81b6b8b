/*
 * Holds the sort sheet's root, its title and one radio button each for newest, oldest, A to Z and
 * Z to A, from views already inflated.
 */
package app.databinding.sheets

import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView

/** fragment_collection_sort_bottom_sheet: the four sort choices and the title. */
class SortSheetBinding(
    private val rootView: ConstraintLayout,
    @JvmField val buttonAtoZ: RadioButton,
    @JvmField val buttonNewest: RadioButton,
    @JvmField val buttonOldest: RadioButton,
    @JvmField val buttonZtoA: RadioButton,
    @JvmField val title: MaterialTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
