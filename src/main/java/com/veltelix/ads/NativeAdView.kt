package com.veltelix.ads

import adconfig.AdReward
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.evnelia.drawing.animation.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The app's native ad slot, placed in layouts. It holds an AdMob native view whose content is the
 * built-in template (badge `adBadge`, `adHeadline`, `adBody`, `adMedia`, `adCallToAction`, and for
 * the full-screen native the countdown `tvCountDown` and close button `imageClose`) or a layout
 * given to [setAdmobTemplateType] that uses the same ids; [bind] shows a loaded [NativeAd].
 */
class NativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val adView = com.google.android.gms.ads.nativead.NativeAdView(context)

    /** The close icon (null when the template has none). */
    @JvmField
    var closeIcon: View? = null

    /** The "Ad" badge (an empty view when the template has none). */
    @JvmField
    var adBadge: View = View(context)

    private var nativeAd: NativeAd? = null

    init {
        addView(adView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setContent(R.layout.view_native_ad)
    }

    private fun setContent(layoutId: Int) {
        adView.removeAllViews()
        LayoutInflater.from(context).inflate(layoutId, adView, true)
        closeIcon = adView.findViewById(R.id.imageClose)
        adBadge = adView.findViewById(R.id.adBadge) ?: View(context)
        adView.headlineView = adView.findViewById(R.id.adHeadline)
        adView.bodyView = adView.findViewById(R.id.adBody)
        adView.callToActionView = adView.findViewById(R.id.adCallToAction)
        adView.mediaView = adView.findViewById<MediaView>(R.id.adMedia)
        nativeAd?.let { bind(it) }
    }

    /** An [AdmobTemplateType] value, or the id of a layout to use as the template. */
    fun setAdmobTemplateType(type: Int) {
        if (type != AdmobTemplateType.NATIVE_HEADER && type != AdmobTemplateType.NATIVE_MEDIUM &&
            runCatching { resources.getResourceTypeName(type) }.getOrNull() == "layout"
        ) {
            setContent(type)
            return
        }
        adView.mediaView?.visibility = if (type == AdmobTemplateType.NATIVE_HEADER) View.GONE else View.VISIBLE
    }

    /** Applies the placement's layout: a named layout resource replaces the template. */
    fun setUpNativeConfig(config: AdReward?) {
        val layoutName = config?.layoutConfig?.layoutName ?: config?.layoutName ?: return
        val layoutId = resources.getIdentifier(layoutName, "layout", context.packageName)
        if (layoutId != 0) {
            setContent(layoutId)
        }
    }

    fun bind(ad: NativeAd) {
        nativeAd = ad
        (adView.headlineView as? TextView)?.text = ad.headline
        (adView.bodyView as? TextView)?.text = ad.body
        (adView.callToActionView as? TextView)?.text = ad.callToAction
        adView.setNativeAd(ad)
        visibility = View.VISIBLE
    }
}
