/*
 * Animates ViewPager2 pages by position, where 0 is centred, -1 is one page to the left and 1 is
 * one page to the right. Pages outside that range are hidden.
 */
package transformer

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/** Page transition: the leaving page fades and shrinks in place while the next slides over it. */
class DepthPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.apply {
            when {
                position < -1 -> alpha = 0f
                position <= 0 -> {
                    alpha = 1f
                    translationX = 0f
                    translationZ = 0f
                    scaleX = 1f
                    scaleY = 1f
                }
                position <= 1 -> {
                    alpha = 1 - position
                    // Cancels the pager's own slide so the page stays in place, and translationZ
                    // -1 draws it beneath the page entering over it.
                    translationX = width * -position
                    translationZ = -1f
                    // At position 0.5 the scale is 0.75 + 0.25 × 0.5 = 0.875, with alpha 0.5.
                    val scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - abs(position))
                    scaleX = scale
                    scaleY = scale
                }
                else -> alpha = 0f
            }
        }
    }

    private companion object {
        const val MIN_SCALE = 0.75f
    }
}
