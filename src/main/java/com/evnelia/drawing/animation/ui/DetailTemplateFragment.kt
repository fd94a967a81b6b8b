/*
 * Shows a grid of animation packs received as navigation arguments, under a title taken from the
 * same arguments, with a native ad. createBinding inflates the layout and checks its required
 * views, and setupViews then uses that binding. setupViews fills the adapter, sizes the grid from
 * the screen width, and sends both the toolbar's navigation button and system back to navigateUp.
 */
package com.evnelia.drawing.animation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.AnimationPackAdapter2
import com.veltelix.ads.NativeAdView
import com.evnelia.drawing.animation.R
import com.evnelia.drawing.animation.model.AnimationPack
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import app.ads.util.AppUtils
import d9.FragmentDetailTemplateBinding
import app.animation.screens.DetailTemplateFragmentArgs
import base.BaseBindingFragment
import views.ViewFinder
import app.datastore.CaseLambda

class DetailTemplateFragment : BaseBindingFragment<FragmentDetailTemplateBinding>() {
    /**
     * Navigation arguments are read on first access. animationPacks and title take their values
     * from these arguments lazily, so nothing is read until setupViews touches them.
     */
    private val viewModel : DetailTemplateFragmentArgs by navArgs<DetailTemplateFragmentArgs>()
    /** The same arguments as a Lazy, for DetailFragmentSupplier. */
    val args = navArgs<DetailTemplateFragmentArgs>()
    private val animationPacks: Array<AnimationPack> by lazy {
        viewModel.animationPack
    }
    private val title by lazy {
        viewModel.title
    }
    /**
     * Built on first access, so setupViews and packAdapter share the same instance.
     */
    private val adapter by lazy {
        AnimationPackAdapter2(CaseLambda(this, 7))
    }
    /** The pack grid's adapter, for DetailTemplateAction. */
    fun packAdapter(): AnimationPackAdapter2 = adapter

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Binds the required child views, failing with the id of the first one that is missing
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDetailTemplateBinding {
        val view = inflater.inflate(R.layout.fragment_detail_template, container, false)
        // id is advanced before each lookup, so when a check fails it still names that view. For
        // example, a missing recyclerView leaves id at R.id.recyclerView for the error message.
        var id = R.id.nativeAdView
        val nativeAdView = ViewFinder.findChildView(R.id.nativeAdView, view) as NativeAdView?
        if (nativeAdView != null) {
            id = R.id.recyclerView
            val recyclerView = ViewFinder.findChildView(R.id.recyclerView, view) as RecyclerView?
            if (recyclerView != null) {
                id = R.id.toolbar
                // The toolbar is only checked for presence and is not passed to the binding.
                if ((ViewFinder.findChildView(R.id.toolbar, view) as MaterialToolbar?) != null) {
                    id = R.id.tvTitle
                    val tvTitle = ViewFinder.findChildView(R.id.tvTitle, view) as MaterialTextView?
                    if (tvTitle != null) {
                        // The root view must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return FragmentDetailTemplateBinding(view as ConstraintLayout, nativeAdView, recyclerView, tvTitle)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        AppUtils.logEventWithDefaults(this@DetailTemplateFragment, "detail_category_show")

        // toList copies the array into a list before it is handed to the adapter.
        adapter.submitList(animationPacks.toList())
        binding!!.recyclerView.adapter = adapter
        // One column per 150dp of screen width
        binding!!.recyclerView.layoutManager = GridLayoutManager(requireContext(), (resources.displayMetrics.widthPixels/resources.displayMetrics.density/150).toInt().coerceAtLeast(1))
        binding!!.tvTitle.text = title
        // Toolbar navigation and system back both go one step up the navigation stack.
        AppUtils.setToolbarNavigationAction(this) { findNavController().navigateUp() }
        AppUtils.addBackPressCallback(this) { findNavController().navigateUp() }
        AppUtils.bindNativeAd(this, binding!!.nativeAdView, "native_category")
    }
}
