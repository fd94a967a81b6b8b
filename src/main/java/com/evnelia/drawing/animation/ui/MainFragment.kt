/*
 * Hosts the home screen. It holds a ViewPager2 whose pages come from HomePagerAdapter and are
 * switched only by the bottom navigation bar. It also has a settings button, a floating button
 * that opens the animation list, and banner and native ads. createBinding checks the layout's
 * required views and setupViews wires them. A stored flag is handed to the pager adapter, with a
 * missing value read as false.
 */
package com.evnelia.drawing.animation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.ui.adapter.HomePagerAdapter
import com.veltelix.ads.NativeAdView
import com.evnelia.drawing.animation.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.ads.util.AppUtils
import d9.FragmentMainBinding
import base.BaseBindingFragment
import views.ViewFinder
import prefs.SharedPrefs

class MainFragment : BaseBindingFragment<FragmentMainBinding>() {
    /**
     * Stays null until setupViews creates the adapter and gives it to the pager.
     */
    private var pagerAdapter: HomePagerAdapter ?= null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Binds the required child views, failing with the id of the first one that is missing
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMainBinding {
        val view = inflater.inflate(R.layout.fragment_main, container, false)
        // Ten views are checked. barrier, bottomAppBar, bottomLayout and toolbarHome only need to
        // exist, while the other six go into the binding along with the root. id always holds the
        // view being checked, so an error names the first one missing.
        var id = R.id.banner
        val banner = ViewFinder.findChildView(R.id.banner, view) as LinearLayout?
        if (banner != null) {
            id = R.id.barrier
            if ((ViewFinder.findChildView(R.id.barrier, view) as Barrier?) != null) {
                id = R.id.bottomAppBar
                if ((ViewFinder.findChildView(R.id.bottomAppBar, view) as BottomAppBar?) != null) {
                    id = R.id.bottomLayout
                    if ((ViewFinder.findChildView(R.id.bottomLayout, view) as CoordinatorLayout?) != null) {
                        id = R.id.bottomNavigationView
                        val bottomNavigationView = ViewFinder.findChildView(R.id.bottomNavigationView, view) as BottomNavigationView?
                        if (bottomNavigationView != null) {
                            id = R.id.buttonSettings
                            val buttonSettings = ViewFinder.findChildView(R.id.buttonSettings, view) as ImageView?
                            if (buttonSettings != null) {
                                id = R.id.fab
                                val fab = ViewFinder.findChildView(R.id.fab, view) as FloatingActionButton?
                                if (fab != null) {
                                    id = R.id.nativeAdView
                                    val nativeAdView = ViewFinder.findChildView(R.id.nativeAdView, view) as NativeAdView?
                                    if (nativeAdView != null) {
                                        id = R.id.toolbarHome
                                        if ((ViewFinder.findChildView(R.id.toolbarHome, view) as MaterialToolbar?) != null) {
                                            id = R.id.viewpagerMain
                                            val viewpagerMain = ViewFinder.findChildView(R.id.viewpagerMain, view) as ViewPager2?
                                            if (viewpagerMain != null) {
                                                // The root view must be a ConstraintLayout, or this
                                                // cast throws ClassCastException.
                                                return FragmentMainBinding(view as ConstraintLayout, banner, bottomNavigationView,
                                                    buttonSettings, fab, nativeAdView, viewpagerMain)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        // A null background leaves the bar itself undrawn, so whatever lies behind it shows
        // through.
        binding!!.bottomNavigationView.background = null
        // The item at index 1 is disabled, so it cannot be selected and never reaches the listener
        // below.
        binding!!.bottomNavigationView.menu.getItem(1).isEnabled = false

        binding!!.buttonSettings.setOnClickListener { findNavController().neSettings() }
        // getBoolean can return null, and the elvis operator turns that into false.
        val isNewHomeScreen = SharedPrefs(16).getBoolean("is_show_new_home_screen") ?: false
        pagerAdapter = HomePagerAdapter(this, isNewHomeScreen)
        binding!!.viewpagerMain.apply {
            adapter = pagerAdapter
            // Swiping is off, so pages change only through the navigation listener below.
            isUserInputEnabled = false
        }

        // home maps to page 0 and discover to page 1. Every
        // item returns true, so the selection highlight moves even for ids not matched.
        binding!!.bottomNavigationView.setOnItemSelectedListener {
            when(it.itemId) {
                R.id.home -> {
                    binding!!.viewpagerMain.currentItem = 0
                }
                R.id.discover -> {
                    binding!!.viewpagerMain.currentItem = 1
                }
            }
            return@setOnItemSelectedListener true
        }

        // The floating button opens the animation list rather than switching a pager page.
        binding!!.fab.setOnClickListener {
            findNavController().neListAnimation()
        }

        // Both placement names and both containers, the banner layout and the native ad view, go
        // to one AppUtils call.
        AppUtils.showNativeAd(this, "banner_home", "native_home", binding!!.banner, binding!!.nativeAdView)
    }
}
