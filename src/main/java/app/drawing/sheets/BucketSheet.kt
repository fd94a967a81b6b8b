/*
 * Reuses the brush-settings layout as a colour-only picker for the bucket tool. setupViews hides
 * the opacity and brush-style sections, retitles the sheet and fills the same eight-colour
 * palette. Taps update selectedColor and the highlight. Done hands selectedColor to onChange and
 * dismisses, while Close dismisses without reporting.
 */
package app.drawing.sheets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evnelia.drawing.animation.R

import app.ui.adapter.ColorAdapter
import analytics.logEventWithDefaults
import app.base.BaseSheetFragment
import databinding.BrushSheetBinding
import models.ColorState

class BucketSheet : BaseSheetFragment<BrushSheetBinding>() {

    /**
     * Highlights the stored colour that equals the tapped one once its selected flag is cleared.
     * colors stays unchanged, so later taps compare against the original entries.
     */
    private fun onClickColor(item: ColorState) {
        logEventWithDefaults("bucket_select_color")

        val updatedColors = colors.map {
            it.copy(selected = it == item.copy(selected = false))
        }

        colorAdapter.value.submitList(updatedColors)

        selectedColor = item

        // The preview swatch takes the tapped colour right away, before anything is reported.
        binding.imageColor.setColorFilter(item.color)
    }

    /**
     * Called only from Done. If it is unset, Done just dismisses.
     */
    @JvmField var onChange: ((ColorState) -> Unit)? = null

    var colors: ArrayList<ColorState> = ArrayList()

    /**
     * Starts at ColorState.DEFAULT and becomes exactly the item the adapter passed on the last
     * tap.
     */
    @JvmField var selectedColor = ColorState.DEFAULT

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BrushSheetBinding {
        return BrushSheetBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        logEventWithDefaults("bucket_setting_show")


        // The bound layout is the brush sheet's, so the sections the bucket does not use are
        // hidden rather than absent.
        binding.textOpacity.visibility = View.GONE
        binding.layoutOpacity.visibility = View.GONE
        binding.seekBarOpacity.visibility = View.GONE
        binding.textBrushType.visibility = View.GONE
        binding.recyclerBrushType.visibility = View.GONE

        binding.textTitle.text = getString(R.string.bucket)
        binding.textTitle.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_bucket_without_text, 0, 0, 0
        )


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

        // Submitted before the adapter is attached, so the palette is already in place when the
        // list first binds.
        colorAdapter.value.submitList(colors)

        binding.recyclerColor.adapter = colorAdapter.value

        binding.buttonDone.setOnClickListener {
            onChange?.invoke(selectedColor)
            dismiss()
        }

        binding.buttonClose.setOnClickListener {
            dismiss()
        }
    }

    private val colorAdapter = lazy {
        ColorAdapter(
            ::onClickColor
        )
    }

    companion object {
        const val defaultId = 0
    }
}
