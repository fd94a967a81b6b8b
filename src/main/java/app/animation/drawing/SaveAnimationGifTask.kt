/*
 * Saves the creation fragment's drawing contents as a .gif under files/DrawAnimation/Projects,
 * named from the animation value plus the current time in milliseconds. The encoder receives the
 * first bitmap's size, the path and 3, then each bitmap with a delay of 1000 over the frame rate,
 * then a final call. The file is passed to showCompleteTask on Main.
 */
package app.animation.drawing

import android.content.Context
import android.graphics.Bitmap
import com.evnelia.drawing.animation.MainApplication
import com.evnelia.drawing.animation.ui.createanimation.CreateAnimationFragment
import com.waynejo.androidndkgif.GifEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

public suspend fun saveAnimationGifTask(createAnimationFragment: CreateAnimationFragment) {
  val gifEncoder: GifEncoder = GifEncoder()
  val context: Context = MainApplication.Companion.getInstance()!!
  val name: String = "${createAnimationFragment.getAnimationLazy().value as String}_${System.currentTimeMillis()}"
  val directory: File = File(context.getFilesDir().getAbsolutePath() + "/DrawAnimation/Projects")
  // mkdirs also creates any missing parent folders, so the path exists before the file is written.
  if (!directory.exists()) {
    directory.mkdirs()
  }
  val file: File = File(directory.getAbsolutePath() + "/" + name + ".gif")
  val list: MutableList<Bitmap> = CreateAnimationFragment.Companion.collectDrawingContents(createAnimationFragment)
  gifEncoder.c(list.get(0).width, list.get(0).height, file.path, 3)
  val iterator: Iterator<Bitmap> = list.iterator()
  while (iterator.hasNext()) {
    // The frame rate is truncated to Int before dividing, so 10 fps gives each frame 1000 / 10 =
    // 100.
    gifEncoder.b(iterator.next() as Bitmap, 1000 / (createAnimationFragment.getFrameRate().value as Number).toInt())
  }
  gifEncoder.a()
  withContext(Dispatchers.Main) {
    CreateAnimationFragment.Companion.showCompleteTask(this, createAnimationFragment, file)
  }
}
