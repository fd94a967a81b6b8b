/*
 * Routes values from the project editor's pickers and loaders into a CreateProjectFragment, with
 * the constructor's kind choosing what each value means. Everything enters through invoke(Any?),
 * which casts the value and either acts on the fragment directly or hands it to selectPage,
 * onColorChanged, onAssetChanged, addBitmaps or invoke(Bitmap), each of which branches on kind
 * again. The code relies on layoutDraw holding one DrawingView followed by one StickerView per
 * frame, so frame i lives at children i*2 and i*2+1. Loading a bitmap asset under kind 3 creates a
 * second callback of kind 2, which receives the decoded bitmap later.
 */
package app.createproject.actions

import model.NONE
import model.aspectRatio
import model.brushSize
import model.brushType
import model.fontRes
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.children
import com.evnelia.drawing.animation.R
import com.evnelia.drawing.animation.ui.createproject.CreateProjectFragment
import com.raed.drawingview.DrawingView
import com.xiaopo.flying.sticker.StickerView
import databinding.CreateProjectBinding
import app.animation.drawing.TypefaceLoader
import images.ImageBinder
import model.BrushConfig
import model.ColorItem
import model.FontItem
import model.PageInfo
import shapes.ShapeItem
import shapes.ShapeType
import utils.showErrorToast

/**
 * kind is fixed for the instance's lifetime; a value whose runtime type does not match what invoke
 * casts it to for that kind makes the cast throw.
 */
class CreateProjectCallback(private val fragment: CreateProjectFragment, private val kind: Int) :
    (Any?) -> Unit {
    fun selectPage(value: Int) {
        when (kind) {
            1 -> {
                // The check runs before currentFrameIndex is overwritten, so frame options show
                // only when the page tapped is already the selected one; tapping a different page
                // hides them.
                fragment.setFrameOptionsVisible(fragment.currentFrameIndex == value)
                fragment.currentFrameIndex = value
                fragment.currentDrawingView?.visibility = View.GONE
                fragment.currentStickerView?.visibility = View.GONE

                try {
                    fragment.itemTouchHelper.setSelectedPosition(value)
                    // Frame 3, for example, maps to children 6 (DrawingView) and 7 (StickerView);
                    // an index past the end, or a child of another type, throws and lands in the
                    // catch below.
                    fragment.setCurrentDrawingView((fragment.viewBinding as CreateProjectBinding).layoutDraw.children.elementAt(value * 2) as DrawingView)
                    fragment.setCurrentStickerView((fragment.viewBinding as CreateProjectBinding).layoutDraw.children.elementAt(value * 2 + 1) as StickerView)

                    fragment.updateSelectedFrame()
                    fragment.stopPreviewAnimation()
                } catch (e: Exception) {
                    fragment.showErrorToast()
                    e.printStackTrace()
                }
            }

            else -> {
                // Kinds other than 1 treat the number as frames per second: the preview, the label
                // and fragment.fps all take the same value.
                fragment.binding.previewView.setFps(value)
                (fragment.viewBinding as CreateProjectBinding).tvFps.text = fragment.getString(
                    R.string.fps_format,
                    value
                )
                fragment.fps = value
            }
        }
    }

    fun onColorChanged(colorItem: ColorItem) {
        when (kind) {
            10 -> {
                fragment.selectedColor = colorItem
                // selectedColor is stored even for NONE, but the text preview keeps its old color
                // in that case.
                if (colorItem != ColorItem.NONE) {
                    val color = colorItem.color
                    (fragment.viewBinding as CreateProjectBinding).tvText.apply {
                        setTextColor(color)
                        visibility = View.VISIBLE
                    }
                }
            }

            else -> {
                // Picking a bucket color switches every frame's DrawingView into flood-fill mode;
                // kind 14 in invoke switches it back off.
                fragment.bucketColor = colorItem
                ((fragment.viewBinding as CreateProjectBinding).layoutDraw.children).filterIsInstance<DrawingView>()
                    .forEach { drawingView ->
                        drawingView.setFloodFillMode(true)
                        drawingView.setcolorForFF(colorItem.color)
                    }
            }
        }
    }

    fun onAssetChanged(path: String) {
        when (kind) {
            3 -> {
                // There is no empty-path check here; the decoded bitmap is delivered to a fresh
                // kind-2 callback, which applies it as every frame's background.
                ImageBinder.loadBitmap(
                    path,
                    fragment.requireContext(),
                    CreateProjectCallback(fragment, 2)
                )
            }

            5 -> {
                // Kinds 5, 7 and 8 ignore an empty path, leaving the pending field and the preview
                // unchanged.
                if (path.isNotEmpty()) {
                    fragment.pendingTitle = path
                    (fragment.viewBinding as CreateProjectBinding).ivImage.apply {
                        visibility = View.VISIBLE
                        ImageBinder.loadImage(
                            this,
                            path
                        )
                    }
                }
            }

            7 -> {
                if (path.isNotEmpty()) {
                    fragment.pendingImagePath = path
                    (fragment.viewBinding as CreateProjectBinding).ivImage.apply {
                        visibility = View.VISIBLE
                        ImageBinder.loadFile(this, path)
                    }
                }

            }

            else -> {
                // Kind 8 shows the path itself as text rather than loading it.
                if (path.isNotEmpty()) {
                    fragment.pendingStickerPath = path
                    (fragment.viewBinding as CreateProjectBinding).tvText.apply {
                        text = path
                        visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    fun addBitmaps(list: List<Bitmap>) {
        when (kind) {
            4 -> {
                if (list.isNotEmpty()) {
                    list.forEach { bitmap ->
                        val stickerView =
                            fragment.layoutInflater.inflate(
                                R.layout.layout_sticker_view,
                                null,
                                false
                            ) as StickerView
                        // Each bitmap yields a DrawingView added before its StickerView, keeping
                        // the even/odd child layout that selectPage and invoke(Bitmap) index into.
                        val drawingView =
                            fragment.layoutInflater.inflate(
                                R.layout.layout_drawing_view,
                                null,
                                false
                            ) as DrawingView
                        (fragment.viewBinding as CreateProjectBinding).layoutDraw.addView(drawingView)
                        (fragment.viewBinding as CreateProjectBinding).layoutDraw.addView(stickerView)
                        // Setup is posted so it runs later from the view's queue, after the view
                        // has been added; the final argument is 0 here and 1 for kind 11.
                        drawingView.post(
                            FrameSetupRunnable(drawingView, bitmap, fragment, stickerView, 0)
                        )
                    }


                    if (list.isNotEmpty()) {
                        // Frame data is appended once for the whole list, after all views are
                        // added.
                        fragment.appendBitmapFrames(list)
                    }
                }
            }

            else -> {
                list.forEach { bitmap ->
                    val stickerView =
                        fragment.layoutInflater.inflate(
                            R.layout.layout_sticker_view,
                            null,
                            false
                        ) as StickerView
                    val drawingView =
                        fragment.layoutInflater.inflate(
                            R.layout.layout_drawing_view,
                            null,
                            false
                        ) as DrawingView
                    (fragment.viewBinding as CreateProjectBinding).layoutDraw.addView(drawingView)
                    (fragment.viewBinding as CreateProjectBinding).layoutDraw.addView(stickerView)
                    drawingView.post(
                        FrameSetupRunnable(drawingView, bitmap, fragment, stickerView, 1)
                    )
                }


                if (list.isNotEmpty()) {
                    fragment.appendBitmapFrames(list)
                }

            }
        }
    }

    fun invoke(bitmap: Bitmap) {
        when (kind) {
            2 -> {
                fragment.thumbnailBitmap = bitmap
                try {
                    // The loop trusts the adapter's frame count to match the DrawingView count;
                    // the first failing index stops it, so earlier frames keep the new background.
                    val layerCount = fragment.frameAdapter.currentList.size
                    for (i in 0 until layerCount) {
                        (fragment.viewBinding as CreateProjectBinding).layoutDraw.children.elementAt(i * 2).let { it as DrawingView }
                            .setBackgroundImage(fragment.ratio.aspectRatio, bitmap)

                    }
                } catch (e: Exception) {
                    e.printStackTrace()

                }

            }

            else -> {
                // Kind 12 only stores the bitmap as thumbnail and preview without touching any
                // DrawingView.
                fragment.thumbnailBitmap = bitmap
                fragment.previewBitmap = bitmap
            }
        }
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 adds the drawable as a PHOTO sticker to the current frame only; with no
                // current sticker view nothing is added.
                val drawable = value as Drawable
                fragment.currentStickerView?.addSticker(
                    ShapeItem(drawable, ShapeType.PHOTO)
                )
            }

            1 -> {
                selectPage((value as Number).toInt())
            }

            2 -> {
                invoke(value as Bitmap)
            }

            3, 5, 7, 8 -> {
                onAssetChanged(value as String)
            }

            4, 11 -> {
                addBitmaps(value as List<Bitmap>)
            }

            6 -> {
                val pageInfo = value as PageInfo
                // previousRatio is replaced only after applyRatioToFrames returns, so during that
                // call it still holds the earlier PageInfo.
                fragment.applyRatioToFrames(pageInfo)
                fragment.previousRatio = pageInfo
            }

            9 -> {
                val fontItem = value as FontItem
                fragment.textFont = fontItem
                // textFont is recorded even for DEFAULT, but the preview typeface changes only for
                // other fonts.
                if (fontItem != FontItem.DEFAULT) {
                    val fontRes = fontItem.fontRes
                    val typeface = TypefaceLoader.load(fontRes, fragment.requireContext())
                    (fragment.viewBinding as CreateProjectBinding).tvText.apply {
                        this.typeface = typeface
                        visibility = View.VISIBLE
                    }
                }
            }

            10, 13 -> {
                onColorChanged(value as ColorItem)
            }

            12 -> {
                invoke(value as Bitmap)
            }

            14 -> {
                val brushConfig = value as BrushConfig
                fragment.eraserConfig = brushConfig
                ((fragment.viewBinding as CreateProjectBinding).layoutDraw.children).filterIsInstance<DrawingView>()
                    .forEach {
                        // The same brush type and size go to every frame, not just the current
                        // one, and flood fill is turned off, undoing kind 13's bucket mode.
                        it.getBrushSettings().selectBrush(brushConfig.brushType)
                        it.getBrushSettings().setBrushSize(brushConfig.brushSize)

                        it.setFloodFillMode(false)
                    }
            }

            else -> {
                // Any kind not listed above falls back to selectPage, which then takes its fps
                // branch because kind is not 1.
                selectPage((value as Number).toInt())
            }
        }
    }

}
