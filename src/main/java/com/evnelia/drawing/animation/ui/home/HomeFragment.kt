/*
 * Shows the home screen as a vertical list of animation packs. setupViews picks one of two loading
 * paths from the stored "location_check_internet" string. If it is empty or equals "home", the
 * activity-scoped TaskStore is told to load everything and its animationPacks are observed. Any
 * other value goes to checkAndLoadPacks, which either fetches remote config when no pack list is
 * stored or calls setupPackList. setupPackList loads packs, observes loadedPacks and attaches the
 * lazily built adapter. The open-ad setup is the same as on the category screen.
 */
package com.evnelia.drawing.animation.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.CategoryListAdapter
import com.evnelia.drawing.animation.R
import app.ads.util.AppUtils
import d9.FragmentHomeBinding
import app.home.wiring.HomeFragmentReference
import app.ads.AdManager
import app.ads.OpenAdManager
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import base.BaseBindingFragment
import views.ViewFinder
import adconfig.AdType
import app.home.wiring.HomeFragmentAction
import app.home.wiring.HomeFragmentLambda
import q4.ViewGroupUtils
import prefs.SharedPrefs
import app.slide.SharedPrefsUtil
import app.gallery.TaskStore
import x1.ValueObserver

class HomeFragment : BaseBindingFragment<FragmentHomeBinding>() {
    private val viewModel by activityViewModel<TaskStore>()
    /**
     * Built on first access, which here is in setupPackList; the two references to this fragment
     * differ only by index.
     */
    val adapter by lazy { CategoryListAdapter(HomeFragmentReference(this, 0), HomeFragmentReference(this, 1)) }

    // Inflates the layout and binds every required view, failing on the first missing one.
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeBinding {
        val view: View = inflater.inflate(R.layout.fragment_home, container, false)
        // id records the view under check, so the exception message names the first one not found.
        var id = R.id.loadingView
        val loadingView = ViewFinder.findChildViewById(R.id.loadingView, view) as LinearLayout?
        if (loadingView != null) {
            id = R.id.recycleViewAnimationPack
            val recycleViewAnimationPack = ViewFinder.findChildViewById(R.id.recycleViewAnimationPack, view) as RecyclerView?
            if (recycleViewAnimationPack != null) {
                id = R.id.textviewTitle
                if (ViewFinder.findChildViewById(R.id.textviewTitle, view) as TextView? != null) {
                    // The title must exist but is left out of the binding, which holds the root
                    // and two views.
                    return FragmentHomeBinding(view as ConstraintLayout, loadingView, recycleViewAnimationPack)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        // Without an activity, prefs is null and the first-visit branch is skipped.
        val prefs = activity?.let { SharedPrefsUtil.getPrefs(it) }
        if (prefs?.getBoolean("KEY_IS_FIRST_TIME_HOME", true) == true) {
            AppUtils.logEvent(this, "home_show_0")
            activity?.let { SharedPrefsUtil.markHomeTutorialSeen(it) }
        }
        // An empty value is treated the same as "home", so a fresh install takes the direct
        // observe path; any other stored value, for example a non-empty string other than "home",
        // goes to checkAndLoadPacks.
        if (SharedPrefs(16).getString("location_check_internet").isEmpty() ||
            SharedPrefs(16).getString("location_check_internet") == "home"
        ) {
            (viewModel as TaskStore).shouldLoadAll.value = true
            (viewModel as TaskStore).animationPacks.observe(
                viewLifecycleOwner,
                ValueObserver(20, HomeFragmentLambda(this, 1))
            )
        } else {
            // On this path the RecyclerView gets its adapter only if setupPackList runs, now or
            // after the remote fetch.
            checkAndLoadPacks()
        }

        // Back presses go to HomeFragmentAction with index 0.
        AppUtils.addBackPressCallback(this, HomeFragmentAction(this, 0))
        activity?.apply {
            ViewGroupUtils.hideSystemBars(this)

            // Creates the shared AdManager only if no earlier screen has done so.
            if (AdManager.instance == null) {
                AdManager.instance = AdManager(this)
            }
            AdManager.instance!!.let {
                // The open ad is shown with its config bypassed when the splash ad is an interstitial.
                if (AdManager.getSplashAdType(this) == AdType.INTERSTITIAL) {
                    // bypass is raised for the initOpenAd call alone and lowered immediately
                    // afterward.
                    OpenAdManager.forActivity(this).config.bypass = true
                    it.initOpenAd(this)
                    OpenAdManager.forActivity(this).config.bypass = false
                }
            }
        }
    }

    /**
     * Uses the stored pack list as the signal: an empty string means nothing is stored yet, so
     * remote config is fetched first.
     */
    fun checkAndLoadPacks() {
        if (SharedPrefs(16).getString("list_animation_pack_3").isEmpty()) {
            // The fetch starts only while the fragment is attached; the action with index 1 is
            // handed to fetchRemoteConfig as its callback.
            activity?.let {
                val action = HomeFragmentAction(this, 1)
                SharedPrefs(16).fetchRemoteConfig(action)
            }
        } else {
            setupPackList()
        }
    }

    /**
     * Calls loadPacks before registering the observer. It relies on requireContext, which throws
     * when the fragment is detached, and each call adds another observer on loadedPacks.
     */
    fun setupPackList() {
        (viewModel as TaskStore).loadPacks()
        (viewModel as TaskStore).loadedPacks.observe(
            viewLifecycleOwner,
            ValueObserver(20, HomeFragmentLambda(this, 0))
        )
        // The first access here creates the lazy adapter; a vertical, non-reversed
        // LinearLayoutManager is then set.
        binding.recycleViewAnimationPack.adapter = adapter as CategoryListAdapter
        binding.recycleViewAnimationPack.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }
}
