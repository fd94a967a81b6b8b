/*
 * invoke writes both fields on the editor fragment before calling resetToolSettings on it, so that
 * call runs with the new colour and brush already in place.
 */
package app.ui.adapter

import com.evnelia.drawing.animation.ui.createproject.CreateProjectFragment
import items.BrushConfig
import items.ColorItem

/**
 * The project editor's brush sheet result: the picked colour and brush become the editor's brush
 * and go to every frame.
 */
class FrameHolderClickListener(
    private val fragment: CreateProjectFragment,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (ColorItem, BrushConfig) -> Unit {
    override fun invoke(color: ColorItem, brush: BrushConfig) {
        fragment.brushColor = color
        fragment.brushConfig = brush
        fragment.resetToolSettings()
    }
}
