/*
 * Dialog fragment for choosing a color from a color picker view with a hue slider, or from a
 * preset palette list. setupViews wires the listeners and fills the palette. The adapter callback
 * and picker color changes both update selection. The select button overwrites selection with the
 * picker's current color, passes it to onSelected and dismisses the dialog.
 */
package ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ColorPickerBinding
import app.ui.adapter.ColorAdapter
import app.ui.base.BaseBindingDialogFragment
import items.ColorItem
import com.evnelia.drawing.animation.R

class ColorPickerDialog: BaseBindingDialogFragment<ColorPickerBinding>() {
    val colorAdapter: ColorAdapter by lazy { ColorAdapter { item -> selection = item as ColorItem } }
    var colors: ArrayList<ColorItem> = ArrayList()
    /**
     * Set by the caller before the dialog is shown; when it is null, the select button only
     * dismisses.
     */
    @JvmField var onSelected: ((ColorItem) -> Unit)? = null
    /**
     * Holds ColorItem.DEFAULT until a palette tap or a picker change replaces it.
     */
    @JvmField var selection:ColorItem = ColorItem.DEFAULT

    override fun setupViews() {
        binding.buttonSelect.setOnClickListener {
            selection = ColorItem(binding.colorPickerView.color)
            onSelected?.invoke(selection)
            dismiss()
        }

        // Attaches the hue slider to the picker view before the color listener is registered.
        binding.colorPickerView.hueSliderView = binding.hueSlider
        binding.colorPickerView.setOnColorChangedListener { color ->
            selection = ColorItem(color)
        }

        // Preset palette; falls back to a dark grey when the fragment has no activity
        colors = arrayListOf(
            ColorItem(isSelected = false, colorValue = activity?.getColor(R.color.black) ?: -16053493),
            ColorItem(isSelected = false, colorValue = activity?.getColor(R.color.red) ?: -16053493),
            ColorItem(isSelected = false, colorValue = activity?.getColor(R.color.orange) ?: -16053493),
            ColorItem(isSelected = false, colorValue = activity?.getColor(R.color.yellow) ?: -16053493),
            ColorItem(isSelected = false, colorValue = activity?.getColor(R.color.green) ?: -16053493),
            ColorItem(isSelected = false, colorValue = activity?.getColor(R.color.cyan) ?: -16053493),
            ColorItem(isSelected = false, colorValue = activity?.getColor(R.color.blue) ?: -16053493),
            ColorItem(isSelected = false, colorValue = activity?.getColor(R.color.violet) ?: -16053493)
        )
        colorAdapter.submitList(colors)

        binding.recycleViewColor.adapter = colorAdapter
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ColorPickerBinding = ColorPickerBinding.inflate(inflater,container,false)

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
