package com.veltelix.ads

import adconfig.AdReward
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.evnelia.drawing.animation.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The app's native ad slot, placed in layouts. It holds the AdMob native template (badge,
 * headline, body, media, call to action, and for the full-screen native the countdown
 * `tvCountDown` and close button `imageClose`) and shows a loaded [NativeAd] through [bind].
 * Template type 0 is the small one (no media); other types and full-screen layouts show the media.
 */
class NativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val template: com.google.android.gms.ads.nativead.NativeAdView =
        LayoutInflater.from(context).inflate(R.layout.view_native_ad, this, false) as com.google.android.gms.ads.nativead.NativeAdView

    /** The close icon. */
    @JvmField
    var k: View? = template.findViewById(R.id.imageClose)

    /** The "Ad" badge. */
    @JvmField
    var m: View = template.findViewById(R.id.adBadge)

    private var templateType = 1

    init {
        addView(template)
        template.headlineView = template.findViewById(R.id.adHeadline)
        template.bodyView = template.findViewById(R.id.adBody)
        template.callToActionView = template.findViewById(R.id.adCallToAction)
        template.mediaView = template.findViewById(R.id.adMedia)
    }

    fun setAdmobTemplateType(type: Int) {
        templateType = type
        template.mediaView?.visibility = if (type == 0) View.GONE else View.VISIBLE
    }

    /** Applies the placement's layout: a full-screen layout name selects the template with media. */
    fun setUpNativeConfig(config: AdReward?) {
        val layoutName = config?.layoutConfig?.layoutName ?: config?.layoutName ?: return
        setAdmobTemplateType(if (layoutName.contains("full") || layoutName.contains("medium")) 1 else 0)
    }

    fun bind(ad: NativeAd) {
        (template.headlineView as TextView?)?.text = ad.headline
        (template.bodyView as TextView?)?.text = ad.body
        (template.callToActionView as Button?)?.text = ad.callToAction
        template.setNativeAd(ad)
        visibility = View.VISIBLE
    }

    companion object {
        @JvmField
        var n: Int = 0
    }
}
