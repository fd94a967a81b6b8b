package com.norridor.ui.fragment.language

import com.evnelia.drawing.animation.R

/** Native-ad layouts of the onboarding module's screens. */
object AdmobTemplateType {
    /** The small native ad above the language list. */
    val NATIVE_HEADER: Int = R.layout.layout_native_ads_onboarding
}
