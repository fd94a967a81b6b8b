/*
 * Runs onboarding without ads: a pager built with OnboardingPagerAdapter(this, true), dots, and
 * buttons to go forward or skip to MainActivity. Like the ad version, setupViews clears
 * KEY_IS_SHOW_ON_BOARDING on display and logs each page shown. Unlike it, the next button never
 * leaves onboarding; only skip opens the main screen.
 */
package com.evnelia.drawing.animation.ui.onboarding

import app.ui.adapter.OnboardingPagerAdapter
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import base.BaseBindingFragment
import com.evnelia.drawing.animation.MainActivity
import com.evnelia.drawing.animation.MainApplication
import com.evnelia.drawing.animation.R
import databinding.OnboardingWithoutAdsBinding
import app.ads.util.AppUtils

class OnboardingWithoutAdsFragment : BaseBindingFragment<OnboardingWithoutAdsBinding>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    private var pagerAdapter: OnboardingPagerAdapter? = null
    private val pageStates = BooleanArray(3) { true }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OnboardingWithoutAdsBinding {
        val rootView = inflater.inflate(R.layout.fragment_onboard_without_ads, container, false) as ConstraintLayout
        return OnboardingWithoutAdsBinding.bind(rootView)
    }

    override fun setupViews() {
        AppUtils.logEventWithDefaults(this, "onboarding_show")

        // Written as soon as the screen is set up, so the flag reads false even if the user never
        // reaches the end.
        MainApplication.appContext!!.getSharedPreferences("SHARE_PREF", Context.MODE_PRIVATE)
            .edit {
                putBoolean("KEY_IS_SHOW_ON_BOARDING", false)
            }

        pagerAdapter = OnboardingPagerAdapter(this, true)

        binding.viewPager.apply {
            adapter = pagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    AppUtils.logEventWithDefaults(
                        this@OnboardingWithoutAdsFragment,
                        "onboarding_view_$position"
                    )
                }
            })
        }

        binding.dotIndicator.attachTo(binding.viewPager)

        binding.buttonNext.setOnClickListener {
            // On the last page this index is past the end; ViewPager2 clamps it, so the pager
            // stays where it is.
            val nextItem = binding.viewPager.currentItem + 1
            binding.viewPager.setCurrentItem(nextItem, true)
        }

        binding.buttonSkip.setOnClickListener {
            startActivity(Intent(requireActivity(), MainActivity::class.java))
            // finish() removes the onboarding activity so back cannot reopen it.
            requireActivity().finish()
        }

        // Consumes system back with no action, keeping the user on this screen.
        AppUtils.addBackPressCallback(this) {
            // nothing
        }
    }
}
