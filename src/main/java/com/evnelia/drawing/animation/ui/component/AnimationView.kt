/*
 * Plays a list of bitmaps as a loop on the main thread, drawing one frame per tick at fps frames
 * per second. Frames are scaled to the view's current size when set, which is why setDrawingFrames
 * waits for layout before it sets them and starts playback. startAnimation replaces any running
 * loop with a new coroutine, and stopAnimation or detaching from the window cancels it. play, stop
 * and setFps are plain aliases.
 */
package com.evnelia.drawing.animation.ui.component

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.view.doOnLayout
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AnimationView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {
    private val frames = mutableListOf<Bitmap>()
    private var currentIndex: Int = 0
    /**
     * The JVM setter is renamed because the default name setFps would clash with the explicit
     * setFps(Int) function below.
     */
    @set:JvmName("assignFps") var fps: Int = 6
        set(value) { field = value.coerceAtLeast(1) }
    private val paint = Paint()

    @JvmField var job: Job? = null
    /**
     * This is an alias for job, so reading or writing either one uses the same Job.
     */
    var animationJob: Job? get() = job; set(value) { job = value }

    fun startAnimation() {
        try {
            // With no frames, nothing starts and any earlier job keeps its state.
            if (frames.isEmpty()) return
            // Cancelling first ensures only one loop advances currentIndex at a time.
            animationJob?.cancel()
            val handler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
            // Each call makes a new main-thread scope. The loop ends only when this job is
            // cancelled, and errors thrown inside it are printed instead of crashing.
            animationJob = CoroutineScope(Dispatchers.Main + handler).launch {
                while (isActive) {
                    // fps is read on every tick, so a change takes effect on the next frame. At
                    // fps 6 the delay is 1000 / 6 = 166 ms, and at fps 1 it is 1000 ms.
                    delay(1000 / fps.toLong())
                    // The index wraps around the list: with 4 frames, index 3 goes to 0.
                    currentIndex = (currentIndex + 1) % frames.size
                    invalidate()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopAnimation() {
        animationJob?.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The bounds check protects against drawing with an index that no longer fits the frame
        // list.
        if (frames.isNotEmpty() && currentIndex < frames.size) {
            canvas.drawBitmap(frames[currentIndex], 0f, 0f, paint)
        }
    }
    fun setListFrame(listBitmap: List<Bitmap>) {
        frames.clear()
        listBitmap.forEach { bitmap ->
            frames.add(Bitmap.createScaledBitmap(bitmap, width, height, true))
        }
        currentIndex = 0
    }

    /** Same as assigning [fps]; values below 1 count as 1. */
    fun setFps(value: Int) {
        fps = value
    }

    fun play() = startAnimation()

    fun stop() = stopAnimation()

    /** Shows [listBitmap] at [fps] frames per second, once the view has a size. */
    fun setDrawingFrames(listBitmap: List<Bitmap>, fps: Int) {
        setFps(fps)
        // doOnLayout runs at once if the view is already laid out. Otherwise it waits for the next
        // layout, so the scaling uses real dimensions.
        doOnLayout {
            setListFrame(listBitmap)
            startAnimation()
        }
    }
}
