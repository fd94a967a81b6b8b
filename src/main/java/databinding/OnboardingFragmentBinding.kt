/*
 * Looks up the onboarding module screen's views by id under one inflated root, so the fragment
 * reaches them as typed fields. Inflation stays with the caller; bind only searches below the
 * given root.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.evnelia.drawing.animation.R
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.veltelix.ads.NativeAdView

/** Binding of fragment_onboarding_module (OnBoardingModuleFragment): pager, dots, Next, swipe animation, native ad. */
class OnboardingFragmentBinding(
    private val rootView: ConstraintLayout,
    @JvmField val viewPager: ViewPager2,
    @JvmField val dotIndicator: DotsIndicator,
    @JvmField val btnNextModule: TextView,
    @JvmField val lottieAnim: LottieAnimationView,
    @JvmField val nativeAd: NativeAdView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Each id must exist under root with the view type of its parameter, since findViewById
         * takes its type from the constructor parameter it is passed to.
         */
        @JvmStatic
        fun bind(root: ConstraintLayout): OnboardingFragmentBinding = OnboardingFragmentBinding(
            root,
            root.findViewById(R.id.viewPager),
            root.findViewById(R.id.dotIndicator),
            root.findViewById(R.id.btnNextModule),
            root.findViewById(R.id.lottieAnim),
            root.findViewById(R.id.nativeAd)
        )
    }
}
