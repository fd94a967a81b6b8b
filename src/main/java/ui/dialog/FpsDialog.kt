/*
 * Lets the user pick a playback rate while watching a preview at that rate. setupViews wires the
 * buttons, then plays the given bitmaps or first loads the URLs off the main thread. Every rate
 * change goes through showFps, so the label and the frame view always show the same value. The
 * fields must be set before the view is created, because setupViews reads them only once.
 */
package ui.dialog

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseBindingDialogFragment
import com.bumptech.glide.Glide
import com.evnelia.drawing.animation.R
import databinding.DialogFpsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.AnimationMode

/**
 * Frame-rate picker: plays the frames ([frames], or the pictures at [urls]) at the rate being
 * chosen (1 to 30 fps); Done hands the rate to [onFpsSelected].
 */
class FpsDialog : BaseBindingDialogFragment<DialogFpsBinding>() {
    var urls: List<String> = emptyList()
    var fps = 6
    var mode = AnimationMode.DRAW
    @JvmField
    var frames: List<Bitmap>? = null
    var onFpsSelected: ((Int) -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogFpsBinding =
        DialogFpsBinding.inflate(inflater, container)

    override fun setupViews() {
        showFps()
        // Keeps fps within 1 to 30: at 1, Decrease does nothing, and at 30, Increase does nothing.
        binding.buttonDecrease.setOnClickListener { if (fps > 1) { fps--; showFps() } }
        binding.buttonIncrease.setOnClickListener { if (fps < 30) { fps++; showFps() } }
        binding.buttonDone.setOnClickListener {
            onFpsSelected?.invoke(fps)
            dismiss()
        }
        // Given bitmaps take priority over URLs; with neither, the frame view receives no frames.
        val given = frames
        if (!given.isNullOrEmpty()) {
            play(given)
        } else if (urls.isNotEmpty()) {
            val context = requireContext().applicationContext
            // The coroutine is tied to the view's lifecycle, so closing the dialog cancels it
            // before it can touch the binding.
            viewLifecycleOwner.lifecycleScope.launch {
                val loaded = withContext(Dispatchers.IO) {
                    // A URL that fails is skipped, so three URLs with one failure give two frames.
                    // get() blocks, which is why this runs on the IO dispatcher.
                    urls.mapNotNull { url ->
                        try {
                            Glide.with(context).asBitmap().load(url).submit().get()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                }
                frames = loaded
                play(loaded)
            }
        }
    }

    private fun showFps() {
        binding.textFps.text = getString(R.string.fps_format, fps)
        binding.frameView.setFps(fps)
    }

    private fun play(list: List<Bitmap>) {
        binding.frameView.setListFrame(list)
        binding.frameView.play()
    }

    companion object {
        /** Read by the Java listeners (a compiler stability marker; always 0). */
        @JvmField
        val `$stable`: Int = 0

        const val DEFAULT_INDEX = 0
    }
}
