/*
 * Gathers frame bitmaps from the draw fragment on the calling dispatcher. It then passes them,
 * with the current coroutine scope, to setFrameListTask on the Main dispatcher.
 */
package app.animation.drawing

import android.graphics.Bitmap
import com.evnelia.drawing.animation.ui.createanimation.DrawFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun drawFragmentFrameLoader(drawFragment: DrawFragment) {
  val list: MutableList<Bitmap> = DrawFragment.Companion.collectFrameBitmaps(drawFragment)
  withContext(Dispatchers.Main) {
    DrawFragment.Companion.setFrameListTask(this, drawFragment, list)
  }
}
