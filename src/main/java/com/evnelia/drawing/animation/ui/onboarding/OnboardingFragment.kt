/*
 * Shows the onboarding pager with ads and sends the user to MainActivity after the last page.
 * setupViews clears KEY_IS_SHOW_ON_BOARDING, which the language screen later reads as false. It
 * also sets up page logging, a depth transform, the dot indicator and the next button. onClick
 * either advances one page or, on the last page, shows a rewarded ad and opens the main screen
 * once the ad callback runs.
 */
package com.evnelia.drawing.animation.ui.onboarding

import app.ui.adapter.OnboardingPagerAdapter
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import base.BaseBindingFragment
import com.evnelia.drawing.animation.MainActivity
import com.evnelia.drawing.animation.MainApplication
import com.evnelia.drawing.animation.R
import databinding.OnboardingBinding
import transformer.DepthPageTransformer
import app.ads.util.AppUtils

class OnboardingFragment : BaseBindingFragment<OnboardingBinding>(),
    View.OnClickListener {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    private var pagerAdapter: OnboardingPagerAdapter? = null
    private val pageStates = BooleanArray(4) { true }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OnboardingBinding {
        val rootView = inflater.inflate(R.layout.fragment_onboarding, container, false) as ConstraintLayout
        return OnboardingBinding.bind(rootView)
    }

    override fun setupViews() {
        AppUtils.logEventWithDefaults(this, "onboarding_show")

        // appContext!! throws if the application context has not been set yet.
        MainApplication.appContext!!.getSharedPreferences("SHARE_PREF", Context.MODE_PRIVATE)
            .edit {
                putBoolean("KEY_IS_SHOW_ON_BOARDING", false)
            }

        pagerAdapter = OnboardingPagerAdapter(this, false)
        binding.viewPager.apply {
            adapter = pagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    AppUtils.logEventWithDefaults(this@OnboardingFragment, "onboarding_view_$position")
                }
            })
            val depthPageTransformer = DepthPageTransformer()
            // Every page's transform goes through one shared DepthPageTransformer instance.
            setPageTransformer { page, position -> depthPageTransformer.transformPage(page, position) }
        }
        binding.dotIndicator.attachTo(binding.viewPager)
        binding.buttonNext.setOnClickListener(this)
        // The empty callback swallows system back, so the user can't leave onboarding that way.
        AppUtils.addBackPressCallback(this) {
            // nothing
        }
    }

    override fun onClick(v: View?) {
        // Copied to a local so the null check holds for the rest of the method.
        val pagerAdapter = pagerAdapter
        if (pagerAdapter != null) {
            val pageCount = pagerAdapter.itemCount
            // With 4 pages, currentItem 3 takes this branch, while currentItem 1 falls through and
            // moves to 2; a null pagerAdapter also falls through and just advances.
            if (binding.viewPager.currentItem == pageCount - 1) {
                AppUtils.logEventWithDefaults(this, "onboarding_click_start")
                AppUtils.showRewardedAd(this, "full_start") {
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                    // Finishing the hosting activity keeps back from returning to onboarding.
                    requireActivity().finish()
                }
                return
            }
        }
        AppUtils.logEventWithDefaults(this, "onboarding_click_continue")
        binding.viewPager.currentItem = binding.viewPager.currentItem + 1
    }

    /**
     * Shows or hides the guide GIF and its text together.
     */
    fun setGuideVisible(isGuide: Boolean) {
        binding.gifGuildOnboard.visibility = if (isGuide) View.VISIBLE else View.GONE
        binding.textGuildOnboard.visibility = if (isGuide) View.VISIBLE else View.GONE
    }
}
