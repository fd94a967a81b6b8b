/*
 * Reuses the image page layout, hiding its image and texts and showing only the native ad view.
 * Any template type from the arguments is applied before the ad is bound; without the key
 * setAdmobTemplateType is not called.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ads.util.AppUtils
import com.evnelia.drawing.animation.R
import com.veltelix.ads.NativeAdView

/**
 * An "advertisement" page of the onboarding module (MainPagerAdapter's onboarding pager): the
 * full-screen native ad `native_onboard_full`, in the template under "BUNDLE_NATIVE_RES " (the
 * writer's key, trailing space included).
 */
class AdOnboardingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_onboarding_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.imageOnboard).visibility = View.GONE
        view.findViewById<View>(R.id.textTitle).visibility = View.GONE
        view.findViewById<View>(R.id.textDescription).visibility = View.GONE
        val nativeAdView = view.findViewById<NativeAdView>(R.id.nativeAdView)
        // containsKey matters: getInt gives 0 for a missing key, which would otherwise be passed
        // as a template type.
        arguments?.let { if (it.containsKey(BUNDLE_NATIVE_RES)) nativeAdView.setAdmobTemplateType(it.getInt(BUNDLE_NATIVE_RES)) }
        nativeAdView.visibility = View.VISIBLE
        // Binding comes last, after the view is made visible and its template is set.
        AppUtils.bindNativeAd(this, nativeAdView, "native_onboard_full")
    }

    companion object {
        /**
         * Write the argument with this constant; a key without the trailing space is not found.
         */
        const val BUNDLE_NATIVE_RES = "BUNDLE_NATIVE_RES "
    }
}
