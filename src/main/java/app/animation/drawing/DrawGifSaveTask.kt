/*
 * Writes two GIF files from the draw fragment's frames. One comes from collectFrameBitmaps; the
 * other comes from each frame's drawing view, exported over a watermark background together with
 * its sticker layer. Both encoders take the first bitmap's size and a dithered local palette.
 * Afterwards both export paths are posted empty, and exportAnimationTask gets both files on Main.
 */
package app.animation.drawing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.evnelia.drawing.animation.MainApplication
import com.evnelia.drawing.animation.R
import com.evnelia.drawing.animation.ui.createanimation.DrawFragment
import com.raed.drawingview.DrawingView
import com.waynejo.androidndkgif.GifEncoder
import com.xiaopo.flying.sticker.StickerView
import androidx.core.view.children
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

public suspend fun drawGifSaveTask(drawFragment: DrawFragment) {
  val gifEncoder: GifEncoder = GifEncoder()
  val gifEncoder2: GifEncoder = GifEncoder()
  val listFile: MutableList<Bitmap> = mutableListOf()
  val watermark: Bitmap = BitmapFactory.decodeResource(drawFragment.getResources(),
      R.drawable.bg_watermark)
  try {
    for (i in 0..drawFragment.animationPack.listFrames.size - 1) {
      // layoutDraw holds each frame as a DrawingView followed by its StickerView, so frame i sits
      // at child 2i and its stickers at 2i+1. For example, frame 2 uses children 4 and 5.
      val drawingView: DrawingView = drawFragment.binding.layoutDraw.children.elementAt(i * 2) as DrawingView
      val stickerView: StickerView = drawFragment.binding.layoutDraw.children.elementAt(i * 2 + 1) as StickerView
      drawingView.setWatermarkBackground(watermark)
      // The flag passed to exportDrawing is true only when a preview bitmap exists.
      drawingView.exportDrawing(stickerView.createBitmap(drawFragment.ratio.value), drawFragment.previewBitmap != null).also {
          allBitmap -> listFile.add(allBitmap) }
    }
  } catch (e: Exception) {
    // A failure partway keeps the bitmaps exported so far, so the watermarked GIF can hold fewer
    // frames than the plain one.
    e.printStackTrace()
  }
  val list: MutableList<Bitmap> = DrawFragment.Companion.collectFrameBitmaps(drawFragment)
  val file: File = GifFiles.createFile(MainApplication.Companion.getInstance()!!, drawFragment.animationPack.title + "_" + System.currentTimeMillis())
  val file2: File = GifFiles.createFile(MainApplication.Companion.getInstance()!!, drawFragment.animationPack.title + "_watermark_" + System.currentTimeMillis())
  // With no frame collected, loading is hidden on Main and nothing is encoded.
  if (list.isEmpty() || listFile.isEmpty()) {
    withContext(Dispatchers.Main) {
      DrawFragment.Companion.hideLoadingCoroutine(this, drawFragment)
    }
    return
  }
  gifEncoder.init(list.get(0).width, list.get(0).height, file.path, GifEncoder.EncodingType.LOCAL_PALETTE_DITHERED)
  gifEncoder2.init(listFile.get(0).width, listFile.get(0).height, file2.path, GifEncoder.EncodingType.LOCAL_PALETTE_DITHERED)
  val iterator: Iterator<Bitmap> = list.iterator()
  while (iterator.hasNext()) {
    // fps is floored at 1 so the division is defined. At 12 fps each frame lasts 1000 / 12 = 83 ms
    // by integer division, and at 0 fps it lasts 1000 ms.
    gifEncoder.encodeFrame(iterator.next(), 1000 / drawFragment.currentFps.coerceAtLeast(1))
  }
  val iterator2: Iterator<Bitmap> = listFile.iterator()
  while (iterator2.hasNext()) {
    gifEncoder2.encodeFrame(iterator2.next(), 1000 / drawFragment.currentFps.coerceAtLeast(1))
  }
  gifEncoder.close()
  gifEncoder2.close()
  // postValue can be called from any thread, unlike setValue, so the paths are cleared before
  // switching to Main.
  drawFragment.viewModel.exportPath.postValue("")
  drawFragment.viewModel.watermarkExportPath.postValue("")
  withContext(Dispatchers.Main) {
    DrawFragment.Companion.exportAnimationTask(this, drawFragment, file, file2)
  }
}
