/*
 * Picks the onboarding page list anew on each call from the current ad config of the fragment's
 * activity, so a config change shows on the next call.
 */
package app.model

import adconfig.ConfigProvider
import app.ui.adapter.OnboardingPagerAdapter

/**
 * The onboarding pages of [adapter] (the work of DispatchLambda kind 10): all of ListMapper.all,
 * without the full-screen native-ad page when the ad config's "native_full" placement is off or
 * absent (a null config counts as off).
 */
class OnboardingPageList(private val adapter: OnboardingPagerAdapter) : () -> List<OnboardingItem> {
    override fun invoke(): List<OnboardingItem> {
        // requireActivity throws if the adapter's fragment is not attached, so call this only
        // while it is.
        val config = ConfigProvider.of(adapter.fragment.requireActivity()).currentConfig()
        val nativeAd = config?.placements?.get("native_full")
        // With the placement enabled, the shared list itself is returned, with all four pages.
        if (nativeAd != null && nativeAd.enabled) return ListMapper.all
        // A copy, so ListMapper.all itself is never changed.
        return ListMapper.all.toMutableList().apply { remove(ListMapper.NATIVE_ADS_FULL) }
    }
}
