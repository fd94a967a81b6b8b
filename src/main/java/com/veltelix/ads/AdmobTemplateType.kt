package com.veltelix.ads

/** Built-in templates of [NativeAdView.setAdmobTemplateType] (any other value is a layout resource id). */
object AdmobTemplateType {
    /** Headline, body and button, no media (a header or list slot). */
    const val NATIVE_HEADER = 0

    /** With the media view. */
    const val NATIVE_MEDIUM = 1
}
