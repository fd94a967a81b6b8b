/*
 * Finds the onboarding screen's views under an inflated root and keeps them as typed fields. bind
 * looks up the constructor's views by id, while the native ad and the second indicator row are
 * looked up by property initializers at construction, so any way of building the object searches
 * the same root. tvStepAction is the Next view itself cast to TextView, so a Next view of another
 * kind throws ClassCastException on construction.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.evnelia.drawing.animation.R
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.veltelix.ads.NativeAdView

/** Binding of fragment_onboarding: pager, dots, Next, and the swipe hint (image and text). */
class OnboardingBinding(
    private val rootView: ConstraintLayout,
    @JvmField val viewPager: ViewPager2,
    @JvmField val dotIndicator: DotsIndicator,
    @JvmField val buttonNext: View,
    @JvmField val gifGuildOnboard: View,
    @JvmField val textGuildOnboard: View
) : ViewBinding {
    /** The step's action text (SwitchRunnable 28): the Next button's label. */
    @JvmField val tvStepAction: TextView = buttonNext as TextView
    /** The step's native ad and the indicator row shown with it (SwitchRunnable 28). */
    @JvmField val nativeAdView: NativeAdView = rootView.findViewById(R.id.nativeAdView)
    @JvmField val layoutIndicator2: View = rootView.findViewById(R.id.layoutIndicator2)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: ConstraintLayout): OnboardingBinding = OnboardingBinding(
            root,
            root.findViewById(R.id.viewPager),
            root.findViewById(R.id.dotIndicator),
            root.findViewById(R.id.buttonNext),
            root.findViewById(R.id.gifGuildOnboard),
            root.findViewById(R.id.textGuildOnboard)
        )
    }
}
