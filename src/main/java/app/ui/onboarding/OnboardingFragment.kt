/*
 * Reads every value from the arguments bundle, so arguments must be set before the view is created
 * or requireArguments throws. The background applies in both modes. The ad flag then decides
 * whether the native ad view is bound or the image, title and description are filled. The image
 * and text keys hold resource ids read with getInt, so a page without the ad flag needs all three.
 */
package app.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ads.util.AppUtils
import com.bumptech.glide.Glide
import com.evnelia.drawing.animation.R
import com.veltelix.ads.NativeAdView

/**
 * One page of the onboarding pager (built by OnboardingPagerAdapter): image (EXTRA_IMAGE), title
 * (KEY_PRIMARY_TEXT), description (KEY_SECONDARY_TEXT) and optional background (EXTRA_BACKGROUND);
 * with KEY_FULL_NATIVE_ADS the page shows the full-screen native ad `native_onboard_full` instead.
 */
class OnboardingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_onboarding_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val image = view.findViewById<ImageView>(R.id.imageOnboard)
        val title = view.findViewById<TextView>(R.id.textTitle)
        val description = view.findViewById<TextView>(R.id.textDescription)
        val nativeAdView = view.findViewById<NativeAdView>(R.id.nativeAdView)
        // getInt would give 0 for a missing key, so the check leaves the layout's own background
        // in place when none is passed.
        if (args.containsKey(EXTRA_BACKGROUND)) view.setBackgroundResource(args.getInt(EXTRA_BACKGROUND))
        if (args.getBoolean(KEY_FULL_NATIVE_ADS)) {
            image.visibility = View.GONE
            title.visibility = View.GONE
            description.visibility = View.GONE
            nativeAdView.visibility = View.VISIBLE
            // Returning here leaves the image and text keys unread, so an ad page does not need
            // them.
            AppUtils.bindNativeAd(this, nativeAdView, "native_onboard_full")
            return
        }
        // Glide plays the image when it is a GIF.
        Glide.with(this).load(args.getInt(EXTRA_IMAGE)).into(image)
        title.setText(args.getInt(KEY_PRIMARY_TEXT))
        description.setText(args.getInt(KEY_SECONDARY_TEXT))
    }

    companion object {
        const val EXTRA_IMAGE = "EXTRA_IMAGE"
        const val KEY_PRIMARY_TEXT = "KEY_PRIMARY_TEXT"
        const val KEY_SECONDARY_TEXT = "KEY_SECONDARY_TEXT"
        const val KEY_FULL_NATIVE_ADS = "KEY_FULL_NATIVE_ADS"
        const val EXTRA_BACKGROUND = "EXTRA_BACKGROUND"
    }
}
