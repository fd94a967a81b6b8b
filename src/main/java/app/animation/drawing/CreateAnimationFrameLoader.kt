/*
 * Collects the fragment's drawing contents as bitmaps on the caller's dispatcher. It then switches
 * to the Main dispatcher and hands that list and the coroutine scope to showFramesTask.
 */
package app.animation.drawing

import android.graphics.Bitmap
import com.evnelia.drawing.animation.ui.createanimation.CreateAnimationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun createAnimationFrameLoader(createAnimationFragment: CreateAnimationFragment)
    {
  val arrayList: MutableList<Bitmap> = CreateAnimationFragment.Companion.collectDrawingContents(createAnimationFragment)
  withContext(Dispatchers.Main) {
    CreateAnimationFragment.Companion.showFramesTask(this, createAnimationFragment, arrayList)
  }
}
