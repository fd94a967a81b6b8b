package app.animation.drawing

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ads.util.AppUtils
import com.evnelia.drawing.animation.adapter.FrameSelector
import com.evnelia.drawing.animation.ui.createanimation.DrawFragment
import com.xiaopo.flying.sticker.DrawableSticker
import items.BrushConfig
import items.ColorItem
import items.FontItem
import shapes.ShapeType

/**
 * The draw screen's LiveData observers and image-load callback; [id] picks the case:
 * 0 a loaded picture becomes a sticker of the current frame, 2 bucket colour, 3 picked photo
 * path, 4 brush, 5 picked sticker/shape path, 6 typed text, 7 text font, 8 text colour,
 * 9 the pack's frame bitmaps (builds one DrawingView and StickerView per frame).
 */
class DrawFragmentCallback(private val fragment: DrawFragment, private val id: Int) : (Any?) -> Unit {
    /** The image-load callback as the draw screen builds it (kind 7 with the image's type): case 0. */
    constructor(kind: Int, fragment: DrawFragment, type: ShapeType) : this(fragment, 0)

    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                val bitmap = value as? Bitmap ?: return
                fragment.stickerView?.addSticker(DrawableSticker(BitmapDrawable(fragment.resources, bitmap)))
                fragment.isLoading = true
            }
            2 -> (value as? ColorItem)?.let { fragment.bucketColor = it }
            3 -> fragment.pendingPhotoPath = value as? String ?: ""
            4 -> (value as? BrushConfig)?.let { fragment.strokeSettings = it }
            5 -> {
                fragment.pendingImagePath = value as? String ?: ""
                if (fragment.pendingImagePath.isNotEmpty()) {
                    app.image.ImageBinder.loadImage(fragment.binding.imgPreview, fragment.pendingImagePath)
                    fragment.binding.imgPreview.visibility = View.VISIBLE
                }
            }
            6 -> {
                fragment.pendingName = value as? String ?: ""
                fragment.binding.textviewPreview.text = fragment.pendingName
                fragment.binding.textviewPreview.visibility = if (fragment.pendingName.isEmpty()) View.GONE else View.VISIBLE
            }
            7 -> (value as? FontItem)?.let { fragment.textFont = it }
            8 -> (value as? ColorItem)?.let {
                fragment.textColor = it
                fragment.binding.textviewPreview.setTextColor(it.color)
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val frames = value as? List<Bitmap> ?: return
                if (frames.isNotEmpty()) fragment.addFrameViews(frames)
            }
        }
    }
}

/** A frame tapped in the frame list: it becomes the frame being drawn. */
class DrawFragmentListener(private val fragment: DrawFragment) : (FrameSelector, Int) -> Unit {
    override fun invoke(frame: FrameSelector, position: Int) {
        fragment.binding.listFrame.smoothScrollToPosition(position)
        fragment.selectFrame(position)
    }
}

/** When the frame list stops scrolling, the frame snapped to the centre becomes the frame drawn. */
class FrameScrollListener(private val fragment: DrawFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager ?: return
        val snapped = fragment.touchHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapped)
        if (position != RecyclerView.NO_POSITION) fragment.selectFrame(position)
    }
}

/** The brush sheet's result (id 1): colour and brush of the next strokes. */
class BrushCallback(private val fragment: DrawFragment, private val id: Int) : (ColorItem, BrushConfig) -> Unit {
    override fun invoke(color: ColorItem, brush: BrushConfig) {
        fragment.brushColor = color
        fragment.strokeSettings = brush
        fragment.resetDrawingViews()
    }
}

/** Sheet and dialog results: 10 bucket colour, 11 eraser, 12 frame rate. */
class DrawObserver(private val fragment: DrawFragment, private val id: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (id) {
            10 -> {
                fragment.bucketColor = value as? ColorItem ?: return
                fragment.forEachDrawingView { it.setcolorForFF(fragment.bucketColor.color) }
            }
            11 -> {
                fragment.fillSettings = value as? BrushConfig ?: return
                fragment.forEachDrawingView {
                    it.brushSettings.selectBrush(fragment.fillSettings.type)
                    it.brushSettings.setBrushSize(fragment.fillSettings.opacity)
                }
            }
            12 -> {
                val fps = value as? Int ?: return
                fragment.currentFps = fps
                fragment.binding.buttonFps.text = fragment.getString(com.evnelia.drawing.animation.R.string.fps_format, fps)
                fragment.binding.animationViewPreview.setFps(fps)
            }
        }
    }
}

/** 3 leaves the screen (exit confirmed); 6 and 7 add the picked shape or sticker. */
class ShapeCallback(private val fragment: DrawFragment, private val id: Int) : () -> Unit, Runnable {
    override fun invoke() {
        when (id) {
            3 -> AppUtils.navigateUp(fragment)
            6 -> fragment.applyImage(ShapeType.SHAPE)
            else -> fragment.applyImage(ShapeType.STICKER)
        }
    }

    override fun run() = invoke()
}

/** The sheets' close callbacks of the draw screen under their listener name (see [DrawFragmentActions]). */
class ImagePickListener(fragment: DrawFragment, action: Int) : () -> Unit by DrawFragmentActions(fragment, action)
