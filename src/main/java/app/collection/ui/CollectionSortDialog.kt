/*
 * Shows a bottom sheet with four radio buttons that display and change the sort order stored in
 * the parent fragment's AnimationViewModel. onCreateView inflates the layout and binds its views
 * by hand. onViewCreated attaches click listeners and observes sortOrder so the checked button
 * follows the model. Each click writes the chosen order and dismisses the sheet. The alphabetical
 * buttons appear only when sortMode is 1. binding is usable from onCreateView until onDestroy.
 */
package app.collection.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.util.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.databinding.sheets.SortSheetBinding
import app.gallery.AnimationViewModel
import views.ViewFinder
import com.evnelia.drawing.animation.R
import com.evnelia.drawing.animation.model.SortOrder
import com.google.android.material.textview.MaterialTextView

class CollectionSortDialog : BottomSheetDialogFragment(), View.OnClickListener {
    var binding: SortSheetBinding? = null
    /**
     * The lazy delay means requireParentFragment first runs when the value is read in
     * onViewCreated, after attachment. Because it is typed Lazy<Any?>, every use casts it back.
     */
    val viewModel: Lazy<Any?> = lazy { requireParentFragment().getViewModel<AnimationViewModel>() }

    companion object {
        const val NO_SORT = 0
    }

    /**
     * This is read once in onViewCreated, so it must be set before the view is created. Only the
     * value 1 shows the A-Z and Z-A buttons.
     */
    var sortMode: Int = NO_SORT

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root =
            inflater.inflate(
                R.layout.fragment_collection_sort_bottom_sheet,
                container,
                false,
            )
        // missingId always holds the id currently being looked up and advances after each success.
        // If a lookup returns null, it names that view; for example, when buttonNewest is absent
        // the exception reports R.id.buttonNewest.
        var missingId = R.id.buttonAtoZ
        val buttonAtoZ = ViewFinder.findChildViewById(R.id.buttonAtoZ, root) as RadioButton?
        if (buttonAtoZ != null) {
            missingId = R.id.buttonNewest
            val buttonNewest = ViewFinder.findChildViewById(R.id.buttonNewest, root) as RadioButton?
            if (buttonNewest != null) {
                missingId = R.id.buttonOldest
                val buttonOldest = ViewFinder.findChildViewById(R.id.buttonOldest, root) as RadioButton?
                if (buttonOldest != null) {
                    missingId = R.id.buttonZtoA
                    val buttonZtoA = ViewFinder.findChildViewById(R.id.buttonZtoA, root) as RadioButton?
                    if (buttonZtoA != null) {
                        missingId = R.id.materialTextView4
                        val title = ViewFinder.findChildViewById(R.id.materialTextView4, root) as MaterialTextView?
                        if (title != null) {
                            // binding is assigned only after all five views have been found.
                            binding =
                                SortSheetBinding(
                                    root as ConstraintLayout,
                                    buttonAtoZ,
                                    buttonNewest,
                                    buttonOldest,
                                    buttonZtoA,
                                    title,
                                )
                            // ColorDrawable(0) is fully transparent, so only the inflated layout's
                            // own background shows.
                            dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
                            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
                            return binding!!.root
                        }
                    }
                }
            }
        }
        // This is reached only when one of the lookups above returned null.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, checkSortOrder does nothing, since it returns early when binding is null.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Without a dialog or window there is nothing to size.
        val window = dialog?.window ?: return
        val layoutParams = window.attributes
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        // The attributes are reassigned because changes to the fetched object take effect only
        // once set back on the window. This stretches the sheet to full width at its content
        // height.
        dialog?.window?.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding!! depends on onCreateView having completed, which it has whenever this callback
        // runs.
        super.onViewCreated(view, savedInstanceState)
        (binding!!.buttonNewest as RadioButton).setOnClickListener(this)
        (binding!!.buttonOldest as RadioButton).setOnClickListener(this)
        (binding!!.buttonAtoZ as RadioButton).setOnClickListener(this)
        (binding!!.buttonZtoA as RadioButton).setOnClickListener(this)
        (binding!!.buttonAtoZ as RadioButton).visibility = if (sortMode == 1) View.VISIBLE else View.GONE
        (binding!!.buttonZtoA as RadioButton).visibility = if (sortMode == 1) View.VISIBLE else View.GONE
        (viewModel.value as AnimationViewModel?)
            ?.sortOrder
            ?.observe(viewLifecycleOwner) { checkSortOrder(it as SortOrder?) }
    }

    /** Checks the button of the current order. */
    fun checkSortOrder(order: SortOrder?) {
        // This returns early if an observer update arrives after onDestroy has cleared binding.
        val sheet = binding ?: return
        // A null order leaves all buttons as they are.
        when (order) {
            SortOrder.NEWEST -> sheet.buttonNewest.isChecked = true
            SortOrder.OLDEST -> sheet.buttonOldest.isChecked = true
            SortOrder.A_TO_Z -> sheet.buttonAtoZ.isChecked = true
            SortOrder.Z_TO_A -> sheet.buttonZtoA.isChecked = true
            null -> {}
        }
    }

    override fun onClick(v: View?) {
        // A null view or an unknown id writes no order, but the sheet is still dismissed below.
        when (v?.id) {
            R.id.buttonNewest -> {
                AppUtils.logEventWithDefaults(this, "COLLECTION_SORT_NEWEST")
                (viewModel.value as AnimationViewModel?)?.sortOrder?.setValue(SortOrder.NEWEST)
            }
            R.id.buttonOldest -> {
                AppUtils.logEventWithDefaults(this, "COLLECTION_SORT_OLDEST")
                (viewModel.value as AnimationViewModel?)?.sortOrder?.setValue(SortOrder.OLDEST)
            }
            R.id.buttonAtoZ -> {
                AppUtils.logEventWithDefaults(this, "COLLECTION_SORT_AZ")
                (viewModel.value as AnimationViewModel?)?.sortOrder?.setValue(SortOrder.A_TO_Z)
            }
            R.id.buttonZtoA -> {
                AppUtils.logEventWithDefaults(this, "COLLECTION_SORT_ZA")
                (viewModel.value as AnimationViewModel?)?.sortOrder?.setValue(SortOrder.Z_TO_A)
            }
        }
        // The sheet closes after every click, once the new order has been written to the shared
        // view model.
        dialog?.dismiss()
    }
}
