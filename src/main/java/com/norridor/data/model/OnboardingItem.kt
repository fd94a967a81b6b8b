/*
 * Serializable so a list of pages can travel inside OnboardingConfig's parcel; getType() and
 * getNativeAdsLayoutRes() return animationType and nativeLayoutResId.
 */
package com.norridor.data.model

import java.io.Serializable

/** One page of the onboarding module: its type ("image" or "advertisement"), title, image and native-ad layout. */
data class OnboardingItem(
    val animationType: String,
    val title: Int,
    val imageRes: Int,
    val nativeLayoutResId: Int? = null
) : Serializable {
    fun getType(): String = animationType

    fun getNativeAdsLayoutRes(): Int? = nativeLayoutResId
}
