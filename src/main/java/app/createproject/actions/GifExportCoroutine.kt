/*
 * Writes the fragment's frames to two GIFs: a plain one in the gifs folder and a watermarked one
 * in a cache file. The watermarked frames are rebuilt from the layoutDraw children, each
 * DrawingView merged with its StickerView bitmap. Both encoders use the same fps-based delay.
 * Afterwards two LiveData values are posted empty, and FullExportCoroutine receives both files on
 * the main thread.
 */
package app.createproject.actions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.view.children
import com.evnelia.drawing.animation.MainApplication
import com.evnelia.drawing.animation.R
import com.evnelia.drawing.animation.databinding.CreateProjectBinding
import com.evnelia.drawing.animation.ui.createproject.CreateProjectFragment
import com.evnelia.drawing.animation.util.ContextPermissions
import com.raed.drawingview.DrawingView
import com.waynejo.androidndkgif.GifEncoder
import app.data.ContextHolder
import java.io.File
import com.xiaopo.flying.sticker.StickerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GifExportCoroutine(private val fragment: CreateProjectFragment) {
    suspend fun run() {
        val fullEncoder = GifEncoder()
        val watermarkEncoder = GifEncoder()
        val fullFrames = fragment.collectFrameBitmaps()
        val watermarkFrames = mutableListOf<Bitmap>()

        val watermarkBitmap = BitmapFactory.decodeResource(fragment.resources, R.drawable.bg_watermark)
        // Any exception stops the loop and is only printed, so watermarkFrames may hold fewer
        // frames than fullFrames.
        try {
            val adapterCount = fragment.frameAdapter.currentList.size
            // Each frame occupies two children of layoutDraw: its drawing view followed by its sticker view
            for (index in 0 until adapterCount) {
                val drawingView = (fragment.binding as CreateProjectBinding).layoutDraw.children.elementAt(index * 2) as DrawingView
                val stickerView = (fragment.binding as CreateProjectBinding).layoutDraw.children.elementAt(index * 2 + 1) as StickerView
                drawingView.setWatermarkBackground(watermarkBitmap)
                val stickerBitmap = stickerView.createBitmap(fragment.ratio.value)
                // The second argument is true only when the fragment has a preview bitmap.
                val watermarkBitmapFrame = drawingView.exportDrawing(stickerBitmap, fragment.previewBitmap != null)
                watermarkFrames.add(watermarkBitmapFrame)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The millisecond timestamp separates exports of the same project. The two names use
        // separate timestamp calls, so their suffixes can differ.
        val fullFileName = fragment.projectNameProvider.value + "_" + System.currentTimeMillis()
        // The plain GIF is kept in DrawAnimation/Gifs, which the collection lists.
        val gif = File(ContextHolder.gifsFolder(fragment.requireContext()).apply { mkdirs() }, "$fullFileName.gif")
        val watermarkFileName = fragment.projectNameProvider.value + "_watermark_" + System.currentTimeMillis()
        val watermarkGif = ContextPermissions.createCacheFile(MainApplication.instance!!, watermarkFileName)

        // Each encoder takes its size from its own first frame, so both lists need at least one
        // frame at this point.
        fullEncoder.init(fullFrames[0].width, fullFrames[0].height, gif.path, GifEncoder.EncodingType.LOCAL_PALETTE_DITHERED)
        watermarkEncoder.init(watermarkFrames[0].width, watermarkFrames[0].height, watermarkGif.path, GifEncoder.EncodingType.LOCAL_PALETTE_DITHERED)

        // The delay is 1000 / fps in integer milliseconds, with fps floored at 1: 12 fps gives 83
        // ms and 0 fps gives 1000 ms.
        fullFrames.forEach { bitmap ->
            fullEncoder.encodeFrame(bitmap, (1000 / maxOf(1, fragment.fps)))
        }
        watermarkFrames.forEach { bitmap ->
            watermarkEncoder.encodeFrame(bitmap, (1000 / maxOf(1, fragment.fps)))
        }

        // Both files are closed here before they are passed on below.
        fullEncoder.close()
        watermarkEncoder.close()

        fragment.viewModel.framesLiveData.postValue("")
        fragment.viewModel.bitmapsLiveData.postValue("")

        withContext(Dispatchers.Main) {
            (FullExportCoroutine(fragment, gif, watermarkGif, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
        }
    }
}
