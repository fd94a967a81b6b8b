/*
 * Lists animation packs in one of two layouts, chosen by a stored flag. When the flag is false,
 * packs load on a background coroutine into listLiveData and show in a vertical list fed through
 * AnimationPackListConsumer. Otherwise the packs are grouped by category into pathLiveData and
 * shown in a two-column grid. In both cases the LiveData is observed with the view lifecycle, so
 * updates stop once the view is destroyed. The toolbar, back press and create button are wired
 * after either branch.
 */
package com.evnelia.drawing.animation.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.CategoryAdapter
import app.ui.adapter.CategoryPackAdapter
import com.evnelia.drawing.animation.R
import com.evnelia.drawing.animation.model.CategoryAnimationPackV12
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import app.ads.util.AppUtils
import d9.LoadingListBinding
import base.BaseBindingFragment
import views.ViewFinder
import app.animation.screens.AnimationPackClickHandler
import app.animation.screens.AnimationPackListConsumer
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.SharedPrefs
import app.gallery.ListViewModel

class ListAnimationPackFragment : BaseBindingFragment<LoadingListBinding>() {
    private val viewModel by viewModel<ListViewModel>()
    /**
     * Adapter for the vertical list, while gridAdapter serves the grid. Each adapter is built
     * lazily on first access.
     */
    val adapter by lazy {
        CategoryAdapter(AnimationPackClickHandler(this, 0))
    }
    val gridAdapter by lazy {
        CategoryPackAdapter(AnimationPackClickHandler(this, 1))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Binds the required child views, failing with the id of the first one that is missing
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LoadingListBinding {
        val view = inflater.inflate(R.layout.fragment_list_animation_pack, container, false)
        var id = R.id.banner
        // The banner, cardView, materialTextView3 and toolbar are only checked for presence. The
        // binding keeps the root, the create button, the list and the loading view.
        if ((ViewFinder.findChildView(R.id.banner, view) as LinearLayout?) != null) {
            id = R.id.buttonCreateFreeStyle
            val buttonCreateFreeStyle = ViewFinder.findChildView(R.id.buttonCreateFreeStyle, view) as ConstraintLayout?
            if (buttonCreateFreeStyle != null) {
                id = R.id.cardView
                if ((ViewFinder.findChildView(R.id.cardView, view) as MaterialCardView?) != null) {
                    id = R.id.listAnimationPack
                    val listAnimationPack = ViewFinder.findChildView(R.id.listAnimationPack, view) as RecyclerView?
                    if (listAnimationPack != null) {
                        id = R.id.loadingView
                        val loadingView = ViewFinder.findChildView(R.id.loadingView, view) as LinearLayout?
                        if (loadingView != null) {
                            id = R.id.materialTextView3
                            if ((ViewFinder.findChildView(R.id.materialTextView3, view) as MaterialTextView?) != null) {
                                id = R.id.toolbar
                                if ((ViewFinder.findChildView(R.id.toolbar, view) as MaterialToolbar?) != null) {
                                    // The root view must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    return LoadingListBinding(view as ConstraintLayout, buttonCreateFreeStyle, listAnimationPack, loadingView)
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
        AppUtils.logEventWithDefaults(this@ListAnimationPackFragment, "list_animation_show")

        // The result is nullable here. Only an explicit false picks the list branch, so a null
        // falls through to the grouped grid.
        val isShowNewFormat = SharedPrefs(16).getBoolean("is_show_new_flow_app")
        if (isShowNewFormat == false) {
            with(viewModel) {
                // The load runs on Dispatchers.IO. Any exception from load is printed by the
                // handler rather than passed on as uncaught.
                viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                    throwable.printStackTrace()
                }) {
                    // postValue is used rather than value because this runs off the main thread.
                    // The observer still receives the result on the main thread.
                    listLiveData.postValue(repository.load())
                }
            }
            viewModel.listLiveData.observe(viewLifecycleOwner) {
                AnimationPackListConsumer(this, 1).invoke(it)
            }
            binding!!.listAnimationPack.apply {
                itemAnimator = DefaultItemAnimator()
                adapter = this@ListAnimationPackFragment.adapter
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            }
        } else {
            with(viewModel) {
                // groupBy keeps categories in the order they first appear. Example: packs A(x),
                // B(y), C(x) give category x with [A, C] and A's preview image, then y with [B].
                // Every group holds at least one pack, so value[0] always exists.
                val pack = repository.load().groupBy { it.category }
                    .map {
                        CategoryAnimationPackV12(
                            it.key,
                            it.value,
                            it.value[0].previewImageUrl
                        )
                    }
                // The value is set synchronously, before the observer below is attached. The
                // observer still receives it once the view lifecycle is at least started.
                pathLiveData.value = pack
            }
            viewModel.pathLiveData.observe(viewLifecycleOwner) {
                // As AnimationPackListConsumer does: the loading view goes once there are packs.
                binding!!.loadingView.visibility = if (it.isNotEmpty()) View.GONE else View.VISIBLE
                gridAdapter.submitList(it)
            }
            binding!!.listAnimationPack.adapter = gridAdapter
            // The grid is fixed at two columns whatever the screen width.
            binding!!.listAnimationPack.layoutManager = GridLayoutManager(requireContext(), 2)
        }
        AppUtils.setToolbarNavigationAction(this) {
            findNavController().navigateUp()
        }
        AppUtils.addBackPressCallback(this) {
            findNavController().navigateUp()
        }

        // Opens the setup screen directly by destination id, with no arguments.
        binding!!.buttonCreateFreeStyle.setOnClickListener {
            findNavController().navigate(R.id.setupTemplateAnimationFragment)
        }
    }
}
