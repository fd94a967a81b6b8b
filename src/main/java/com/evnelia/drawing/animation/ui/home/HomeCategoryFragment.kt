/*
 * Shows the home screen as category tabs over a ViewPager2, with a loading view alongside.
 * createBinding checks the four child views and fails with the first missing id. setupViews logs
 * the screen, handles the first-visit flag in shared preferences, asks the activity-scoped
 * TaskStore to load everything and observes its animationPacks. It then hides the system bars and,
 * through a lazily created AdManager singleton, starts the open ad when the splash ad type is
 * interstitial.
 */
package com.evnelia.drawing.animation.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.ui.adapter.MainPagerAdapter
import com.evnelia.drawing.animation.R
import com.google.android.material.tabs.TabLayout
import app.ads.util.AppUtils
import d9.FragmentHomeCategoryBinding
import app.ads.AdManager
import app.ads.OpenAdManager
import base.BaseBindingFragment
import views.ViewFinder
import adconfig.AdType
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.home.wiring.HomeCategoryLambda
import q4.ViewGroupUtils
import app.slide.SharedPrefsUtil
import app.gallery.TaskStore
import x1.ValueObserver

class HomeCategoryFragment : BaseBindingFragment<FragmentHomeCategoryBinding>() {
    var pagerAdapter: MainPagerAdapter? = null
    val viewModel by activityViewModel<TaskStore>()

    // Inflates the layout and binds every required view, failing on the first missing one.
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeCategoryBinding {
        val view: View = inflater.inflate(R.layout.fragment_home_category, container, false)
        // id tracks the view being checked, so that the exception after the nesting names the one
        // that was missing.
        var id = R.id.loadingView
        val loadingView = ViewFinder.findChildViewById(R.id.loadingView, view) as LinearLayout?
        if (loadingView != null) {
            id = R.id.tabLayout
            val tabLayout = ViewFinder.findChildViewById(R.id.tabLayout, view) as TabLayout?
            if (tabLayout != null) {
                id = R.id.textviewTitle
                // The title is required to exist but is not passed into the binding.
                if (ViewFinder.findChildViewById(R.id.textviewTitle, view) as TextView? != null) {
                    id = R.id.viewpagerAnimationCategory
                    val viewpagerAnimationCategory = ViewFinder.findChildViewById(R.id.viewpagerAnimationCategory, view) as ViewPager2?
                    if (viewpagerAnimationCategory != null) {
                        return FragmentHomeCategoryBinding(
                            view as ConstraintLayout,
                            loadingView,
                            tabLayout,
                            viewpagerAnimationCategory
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        AppUtils.logEvent(this, "home_show")
        // prefs is null when the fragment has no activity, and the == true test below then treats
        // that as not a first visit.
        val prefs = activity?.let { SharedPrefsUtil.getPrefs(it) }
        // A missing key reads as true, so the first-visit branch runs until the flag is stored.
        if (prefs?.getBoolean("KEY_IS_FIRST_TIME_HOME", true) == true) {
            AppUtils.logEvent(this, "home_show_0")
            activity?.let { SharedPrefsUtil.markHomeTutorialSeen(it) }
        }
        (viewModel as TaskStore).shouldLoadAll.value = true
        // The back-press callback invokes HomeCategoryLambda with index 2 and a null argument.
        AppUtils.addBackPressCallback(this) { HomeCategoryLambda(this, 2).invoke(null) }
        (viewModel as TaskStore).animationPacks.observe(
            viewLifecycleOwner,
            ValueObserver(19, HomeCategoryLambda(this, 1))
        )

        // The whole ad setup is skipped when the fragment is not attached to an activity.
        activity?.apply {
            ViewGroupUtils.hideSystemBars(this)

            // AdManager.instance is a shared singleton created on first use with this activity;
            // later screens reuse it.
            if (AdManager.instance == null) {
                AdManager.instance = AdManager(this)
            }
            AdManager.instance!!.let {
                // The open ad is shown with its config bypassed when the splash ad is an interstitial.
                if (AdManager.getSplashAdType(this) == AdType.INTERSTITIAL) {
                    // bypass is switched on just for the initOpenAd call and switched off right
                    // after, so it covers only this call.
                    OpenAdManager.forActivity(this).config.bypass = true
                    it.initOpenAd(this)
                    OpenAdManager.forActivity(this).config.bypass = false
                }
            }
        }
    }

    companion object {
        /** The first category tab. */
        const val INITIAL_PAGE = 0
    }
}
