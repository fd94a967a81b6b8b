package databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.evnelia.drawing.animation.R
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/** Binding of fragment_onboarding: pager, dots, Next, and the swipe hint (image and text). */
class OnboardingBinding(
    private val rootView: ConstraintLayout,
    @JvmField val viewPager: ViewPager2,
    @JvmField val dotIndicator: DotsIndicator,
    @JvmField val buttonNext: View,
    @JvmField val gifGuildOnboard: View,
    @JvmField val textGuildOnboard: View
) : ViewBinding {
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
