/*
 * Looks up the ad-free onboarding screen's views by id under one inflated root and keeps them as
 * fields. Next and Skip are plain views, so callers can attach clicks or set visibility and must
 * cast for anything more.
 */
package databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.evnelia.drawing.animation.R
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/** Binding of fragment_onboard_without_ads: pager, dots, Next and Skip. */
class OnboardingWithoutAdsBinding(
    private val rootView: ConstraintLayout,
    @JvmField val viewPager: ViewPager2,
    @JvmField val dotIndicator: DotsIndicator,
    @JvmField val buttonNext: View,
    @JvmField val buttonSkip: View
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Searches only below root; the caller inflates it.
         */
        @JvmStatic
        fun bind(root: ConstraintLayout): OnboardingWithoutAdsBinding = OnboardingWithoutAdsBinding(
            root,
            root.findViewById(R.id.viewPager),
            root.findViewById(R.id.dotIndicator),
            root.findViewById(R.id.buttonNext),
            root.findViewById(R.id.buttonSkip)
        )
    }
}
