/*
 * Presents brush settings in a sheet: a fixed palette of eight colours, four brush styles and an
 * opacity slider, all edited into selectedColor and selectedBrush. A tap on either adapter
 * rebuilds a highlighted copy of that list and updates the pending choice, and the slider rewrites
 * selectedBrush's opacity. Nothing reaches the caller until Done, which passes both values to
 * onChange and dismisses; Close dismisses without reporting. Callers may preset selectedColor,
 * selectedBrush and onChange before the view is set up.
 */
package app.drawing.sheets

import android.view.LayoutInflater
import android.view.ViewGroup

import com.evnelia.drawing.animation.R

import app.ui.adapter.BrushTypeAdapter
import app.ui.adapter.ColorAdapter
import analytics.logEventWithDefaults
import app.base.BaseSheetFragment
import databinding.BrushSheetBinding
import models.BrushType
import models.ColorState

class BrushSheet : BaseSheetFragment<BrushSheetBinding>() {

    /**
     * Takes type, size and selected from the tapped item but keeps the current opacity.
     * Highlighting compares each stored style with the tapped one reset to unselected. Tapping the
     * dust entry matches only brushTypes[1], so that copy is flagged and the rest are cleared.
     * brushTypes itself is never changed, so it stays the reference for later taps.
     */
    private fun onBrushTypeClick(item: BrushType) {
        logEventWithDefaults("brush_setting_select_style")

        selectedBrush = selectedBrush.copy(type = item.type, size = item.size, selected = item.selected)

        brushTypeAdapter.value.submitList(brushTypes.map { it.copy(selected = it == item.copy(selected = false)) })
    }

    private fun onClickColor(item: ColorState) {
        logEventWithDefaults("brush_setting_select_color")

        // This uses the same matching as the brush styles. The new list goes only to the adapter,
        // so colors stays the reference for later taps.
        val updatedColors = colors.map {
            it.copy(selected = it == item.copy(selected = false))
        }

        colorAdapter.value.submitList(updatedColors)

        selectedColor = item

        // Tints the preview swatch so the chosen colour shows before Done is pressed.
        binding.imageColor.setColorFilter(item.color)
    }

    /**
     * Receives the pending colour and brush, but only when Done is pressed.
     */
    @JvmField var onChange: ((ColorState, BrushType) -> Unit)? = null

    /**
     * Filled in setupViews and empty until then.
     */
    var colors: ArrayList<ColorState> = ArrayList()

    var brushTypes: ArrayList<BrushType> = ArrayList()

    @JvmField var selectedColor = ColorState.DEFAULT

    @JvmField var selectedBrush = BrushType.DEFAULT

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BrushSheetBinding {
        return BrushSheetBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        logEventWithDefaults("brush_setting_show")

        // Falls back to a dark grey when the sheet is not attached to an activity
        colors = arrayListOf(
            ColorState(color = activity?.getColor(R.color.black) ?: 0xFF0B0B0B.toInt()),
            ColorState(color = activity?.getColor(R.color.red) ?: 0xFF0B0B0B.toInt()),
            ColorState(color = activity?.getColor(R.color.orange) ?: 0xFF0B0B0B.toInt()),
            ColorState(color = activity?.getColor(R.color.yellow) ?: 0xFF0B0B0B.toInt()),
            ColorState(color = activity?.getColor(R.color.green) ?: 0xFF0B0B0B.toInt()),
            ColorState(color = activity?.getColor(R.color.cyan) ?: 0xFF0B0B0B.toInt()),
            ColorState(color = activity?.getColor(R.color.blue) ?: 0xFF0B0B0B.toInt()),
            ColorState(color = activity?.getColor(R.color.violet) ?: 0xFF0B0B0B.toInt())
        )

        colorAdapter.value.submitList(colors)

        binding.recyclerColor.adapter = colorAdapter.value

        brushTypes = arrayListOf(
            BrushType(0, R.drawable.brush_type_normal),
            BrushType(1, R.drawable.brush_type_dust),
            BrushType(2, R.drawable.brush_type_cali),
            BrushType(3, R.drawable.brush_type_blur)
        )

        brushTypeAdapter.value.submitList(brushTypes)

        binding.recyclerBrushType.adapter = brushTypeAdapter.value

        binding.buttonClose.setOnClickListener {
            dismiss()
        }

        binding.buttonDone.setOnClickListener {
            onChange?.invoke(selectedColor, selectedBrush)
            dismiss()
        }

        // Progress is set before the listener is attached, so seeding the slider does not write
        // back into selectedBrush. An opacity of 0.5 shows as 50, and the conversion truncates, so
        // 0.559 shows as 55.
        binding.seekBarOpacity.progress = (selectedBrush.opacity * 100).toInt()
        binding.seekBarOpacity.setOnSeekBarChangeListener(object :
            android.widget.SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: android.widget.SeekBar?,
                progress: Int,
                fromUser: Boolean,
            ) {
                // Every movement, including programmatic ones, overwrites opacity, so progress 37
                // becomes 0.37.
                selectedBrush = selectedBrush.copy(opacity = progress / 100f)
            }

            override fun onStartTrackingTouch(seekBar: android.widget.SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: android.widget.SeekBar?) {
            }
        })
    }

    /**
     * Lazy, so the adapter and its click reference are created on first use in setupViews.
     */
    private val colorAdapter = lazy {
        ColorAdapter(
            ::onClickColor
        )
    }

    private val brushTypeAdapter = lazy {
        BrushTypeAdapter(
            ::onBrushTypeClick
        )
    }

    companion object {
        /** Read by the Java listeners (a compiler stability marker; always 0). */
        @JvmField
        val `$stable`: Int = 0

        const val defaultId = 0
    }
}
