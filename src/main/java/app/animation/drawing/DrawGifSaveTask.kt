package app.animation.drawing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.evnelia.drawing.animation.MainApplication
import com.evnelia.drawing.animation.R
import com.evnelia.drawing.animation.ui.createanimation.DrawFragment
import com.raed.drawingview.DrawingView
import com.waynejo.androidndkgif.GifEncoder
import com.xiaopo.flying.sticker.StickerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Writes two GIFs: one from collectFrameBitmaps and one from the drawing views drawn over the
 * watermark background.
 */
public suspend fun drawGifSaveTask(drawFragment: DrawFragment) {
  val gifEncoder: GifEncoder = GifEncoder()
  val gifEncoder2: GifEncoder = GifEncoder()
  val listFile: MutableList<Bitmap> = mutableListOf()
  val watermark: Bitmap = BitmapFactory.decodeResource(drawFragment.getResources(),
      R.drawable.bg_watermark)
  try {
    // Children of layoutDraw come in pairs, a DrawingView at 2i and its StickerView at 2i+1.
    for (i in 0..drawFragment.getAnimationViewModel().getAnimation().getListFrames().size - 1) {
      val drawingView: DrawingView = ViewGroupUtils.children(drawFragment.getBinding().layoutDraw).elementAt(i * 2) as DrawingView;
      val stickerView: StickerView = ViewGroupUtils.children(drawFragment.getBinding().layoutDraw).elementAt(i * 2 + 1) as StickerView
      drawingView.setWatermarkBackground(watermark)
      drawingView.e(stickerView.i(drawFragment.getRatio().value), drawFragment.getPreviewBitmap() != null).also {
          allBitmap -> listFile.add(allBitmap) }
    }
  } catch (e: Exception) {
    e.printStackTrace()
  }
  val list: MutableList<Bitmap> = DrawFragment.Companion.collectFrameBitmaps(drawFragment)
  // Each name gets a millisecond timestamp, so saves with the same title get different names.
  val file: File = ContextPermissions.createFile(MainApplication.Companion.getInstance()!!, drawFragment.getAnimationPack().getTitle() + "_" + System.currentTimeMillis())
  val file2: File = ContextPermissions.createFile(MainApplication.Companion.getInstance()!!, drawFragment.getAnimationPack().getTitle() + "_watermark_" + System.currentTimeMillis())
  // With no frames in the view model, loading is hidden on Main and nothing is encoded.
  if (drawFragment.getViewModel().frameList.getValue().isNullOrEmpty()) {
    withContext(Dispatchers.Main) {
      DrawFragment.Companion.hideLoadingCoroutine(this, drawFragment)
    }
    return
  }
  gifEncoder.c(list.get(0).width, list.get(0).height, file.path, 2)
  gifEncoder2.c(listFile.get(0).width, listFile.get(0).height, file2.path, 2)
  val iterator: Iterator<Bitmap> = list.iterator()
  while (iterator.hasNext()) {
    // Delay is 1000 / fps in whole milliseconds; 12 fps gives 83 ms.
    gifEncoder.b(iterator.next() as Bitmap, 1000 / drawFragment.getFps())
  }
  val iterator2: Iterator<Bitmap> = listFile.iterator()
  while (iterator2.hasNext()) {
    gifEncoder2.b(iterator2.next() as Bitmap, 1000 / drawFragment.getFps())
  }
  gifEncoder.a()
  gifEncoder2.a()
  // Both export paths are cleared before exportAnimationTask runs on Main.
  drawFragment.getViewModel().exportPath.setValue("")
  drawFragment.getViewModel().watermarkExportPath.setValue("")
  withContext(Dispatchers.Main) {
    DrawFragment.Companion.exportAnimationTask(this, drawFragment, file, file2)
  }
}
