/*
 * Walks PercentageLabels.percentages in order, setting each string as the draw fragment's title on
 * the Main dispatcher and pausing 720 ms after each one. The loop ends after the last label, and
 * cancelling the coroutine stops it at the next switch or delay.
 */
package app.animation.drawing

import app.slide.PercentageLabels
import com.evnelia.drawing.animation.ui.createanimation.DrawFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

public suspend fun periodicStringCycler(drawFragment: DrawFragment) {
  @Suppress("UNCHECKED_CAST")
  val iterator: Iterator<String> = (PercentageLabels.percentages as List<String>).iterator()
  while (iterator.hasNext()) {
    val element: String = iterator.next() as String
    withContext(Dispatchers.Main) {
      DrawFragment.Companion.setTitleTask(this, drawFragment, element.toString())
    }
    delay(720)
  }
}
