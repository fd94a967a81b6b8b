/*
 * Keeps InitProjectFragment's frameRate equal to the seek bar's progress while it moves, with 0
 * raised to 1. The touch start and stop callbacks do nothing.
 */
package app.createproject.actions

import android.widget.SeekBar
import com.evnelia.drawing.animation.ui.createproject.InitProjectFragment

/**
 * The new-project frame-rate bar: the progress is the fps, never below 1 so that the frame delay
 * (1000 / fps) stays defined. kind only tells instances apart.
 */
class FrameRateSeekListener(private val fragment: InitProjectFragment, private val kind: Int) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // For example, progress 0 gives 1 fps and progress 24 gives 24.
        fragment.frameRate = maxOf(1, progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
