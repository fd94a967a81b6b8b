/*
 * Lets the user choose a canvas aspect ratio from four radio buttons in a bottom sheet and
 * publishes it as a string to DrawViewModel. Each checked change maps the button to a label such
 * as "4:3", writes it to the LiveData for the current tool, then calls ratioCallback. The submit
 * button goes through ClickListenerTask 8, and cancelling the sheet runs cancelCallback. The host
 * sets tool and the callbacks before the sheet is shown.
 */
package app.drawing.sheets

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseSheetFragment
import app.gallery.DrawViewModel
import app.model.AnimationMode
import views.ViewFinder as ViewLookup
import views.findChildView
import com.evnelia.drawing.animation.R
import app.databinding.FragmentRatioBottomSheetBinding

class RatioBottomSheet : BaseSheetFragment<FragmentRatioBottomSheetBinding>()
{
    private val editorViewModel by fragmentViewModel<DrawViewModel>()

    private val photoViewModel by fragmentViewModel<DrawViewModel>()

    /**
     * Chooses which LiveData receives the ratio; it defaults to DRAW.
     */
    @JvmField var tool = AnimationMode.DRAW
    @JvmField var ratioCallback: (() -> Unit)? = null
    @JvmField var cancelCallback: (() -> Unit)? = null

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentRatioBottomSheetBinding
    {
        // Required views are checked in order: submit, group, the four buttons, then the title.
        // Only submit and the group are kept in the binding; the rest must merely exist.
        val view = inflater.inflate(R.layout.fragment_ratio_bottom_sheet, container, false)
        // The id checked last names the missing view in the error
        var missingId = R.id.buttonSubmit
        val buttonSubmit = ViewLookup.findChildView(R.id.buttonSubmit, view) as ImageView?
        if (buttonSubmit != null)
        {
            missingId = R.id.radioGroupRatio
            val radioGroupRatio = ViewLookup.findChildView(R.id.radioGroupRatio, view) as RadioGroup?
            if (radioGroupRatio != null)
            {
                missingId = R.id.radioRatio_1_1
                if ((ViewLookup.findChildView(R.id.radioRatio_1_1, view) as RadioButton?) != null)
                {
                    missingId = R.id.radioRatio_3_4
                    if ((ViewLookup.findChildView(R.id.radioRatio_3_4, view) as RadioButton?) != null)
                    {
                        missingId = R.id.radioRatio_4_3
                        if ((ViewLookup.findChildView(R.id.radioRatio_4_3, view) as RadioButton?) != null)
                        {
                            missingId = R.id.radioRatio_9_16
                            if ((ViewLookup.findChildView(R.id.radioRatio_9_16, view) as RadioButton?) != null)
                            {
                                missingId = R.id.textviewBottomSheetTitle
                                if ((ViewLookup.findChildView(R.id.textviewBottomSheetTitle, view) as TextView?) != null)
                                {
                                    return FragmentRatioBottomSheetBinding(
                                        view as ConstraintLayout, buttonSubmit, radioGroupRatio
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews()
    {
        // Fires only when the checked button changes, so tapping the button that is already
        // checked sends nothing.
        binding.radioGroupRatio.setOnCheckedChangeListener { _, checkedId ->
            val ratio = when (checkedId)
            {
                // Ids map to width:height labels; for example, radioRatio_9_16 gives "9:16". Any
                // other id, including -1 when the check is cleared, returns early without writing
                // a value or calling back.
                R.id.radioRatio_1_1 -> "1:1"
                R.id.radioRatio_4_3 -> "4:3"
                R.id.radioRatio_3_4 -> "3:4"
                R.id.radioRatio_9_16 -> "9:16"
                else -> return@setOnCheckedChangeListener
            }

            // DRAW writes ratioChangeFlag and IMPORT writes ratioImportLiveData. For any other
            // tool neither is written, yet ratioCallback still runs.
            when (tool)
            {
                AnimationMode.DRAW -> editorViewModel.ratioChangeFlag.value = ratio
                AnimationMode.IMPORT -> editorViewModel.ratioImportLiveData.value = ratio
            }
            // Runs after the value is set, so the callback can read the new ratio from the view
            // model.
            ratioCallback?.invoke()
        }

        // ClickListenerTask 8: log, ratioCallback (apply the ratio), dismiss.
        binding.buttonSubmit.setOnClickListener(app.di.ClickListenerTask(this, 8))
    }

    override fun onCancel(dialog: DialogInterface)
    {
        // Only cancelCallback runs on cancel; ratioCallback is not called here.
        cancelCallback?.invoke()
    }


    companion object {
        /** Read by the Java listeners (a compiler stability marker; always 0). */
        @JvmField
        val `$stable`: Int = 0
    }
}
