/*
 * Shows eraser settings on the brush layout, with only the opacity slider left among the editing
 * controls. The slider edits selectedBrush, which starts as BrushType.ERASER and may be preset by
 * the caller. Close dismisses without reporting, and Done goes through a shared click handler that
 * holds this sheet.
 */
package app.drawing.sheets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import com.evnelia.drawing.animation.R

import analytics.logEventWithDefaults
import app.base.BaseSheetFragment
import databinding.BrushSheetBinding
import models.BrushType

class EraserSheet : BaseSheetFragment<BrushSheetBinding>() {

    @JvmField var onChange: ((BrushType) -> Unit)? = null

    /**
     * Only opacity changes here. Every other field keeps what the caller or ERASER supplied.
     */
    @JvmField var selectedBrush = BrushType.ERASER

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BrushSheetBinding {
        return BrushSheetBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        logEventWithDefaults("eraser_setting_show")


        // The colour and style sections belong to the shared layout, so they are hidden for the
        // eraser.
        binding.textColor.visibility = View.GONE
        binding.layoutColor.visibility = View.GONE
        binding.textBrushType.visibility = View.GONE
        binding.recyclerBrushType.visibility = View.GONE

        binding.textTitle.text = getString(R.string.eraser_text)
        binding.textTitle.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_eraser_without_text, 0, 0, 0
        )

        // Seeded before the listener is set, so the initial value is not written back; an opacity
        // of 0.3 shows as 30.
        binding.seekBarOpacity.progress = (selectedBrush.opacity * 100).toInt()

        binding.seekBarOpacity.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress is divided by 100, so 80 gives an opacity of 0.8.
                selectedBrush = selectedBrush.copy(opacity = progress / 100f)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        binding.buttonClose.setOnClickListener {
            dismiss()
        }

        // Done applies the eraser size (ClickListenerTask 6: onChange(selectedBrush), dismiss).
        binding.buttonDone.setOnClickListener(app.di.ClickListenerTask(this, 6))
    }

    companion object {
        /** Read by the Java listeners (a compiler stability marker; always 0). */
        @JvmField
        val `$stable`: Int = 0

        const val defaultId = 0
    }
}
