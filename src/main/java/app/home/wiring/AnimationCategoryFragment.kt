/*
 * Shows a grid of animation packs and, when a pack is tapped, runs AppUtils.showRewardedAd with
 * the "full_home" key and a SwitchRunnable of kind 26 carrying that pack. createBinding builds the
 * binding from the inflated layout. setupViews then fills the adapter from items and sizes the
 * grid. Because setupViews reads items only once, items must be assigned before it runs.
 */
package app.home.wiring

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.AnimationPackAdapter2
import app.ads.util.AppUtils
import app.callback.SwitchRunnable
import base.BaseBindingFragment
import bindings.AnimationCategoryBinding
import com.evnelia.drawing.animation.R
import com.evnelia.drawing.animation.model.AnimationPack

class AnimationCategoryFragment : BaseBindingFragment<AnimationCategoryBinding>(){
    /**
     * The adapter is created on first use and then reused for the life of this fragment instance.
     */
    val adapterLazy = lazy { AnimationPackAdapter2 { pack -> AppUtils.showRewardedAd(this, "full_home", SwitchRunnable(26, this, pack)) } }
    @JvmField var items: List<AnimationPack> = emptyList()
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AnimationCategoryBinding {
        val view = inflater.inflate(R.layout.fragment_animation_category, container, false)
        // findChildViewById may return null here, so a layout without R.id.recycleView fails right away
        // with its resource name instead of failing later at binding use.
        val recycleView = views.ViewFinder.findChildViewById(R.id.recycleView, view) as RecyclerView?
        if (recycleView == null) {
            val resourceName = view.resources.getResourceName(R.id.recycleView)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The layout's root must be a ConstraintLayout, or this cast throws.
        return AnimationCategoryBinding(view as ConstraintLayout, recycleView)
    }

    override fun setupViews() {
        val adapter = adapterLazy.value
        adapter.submitList(items)
        binding!!.recycleView.adapter = adapter

        val context =requireContext()
        val displayMetrics = requireContext().resources.displayMetrics
        // One column per 150dp of screen width
        val spanCount = ((displayMetrics.widthPixels / displayMetrics.density) / 150).toInt().coerceAtLeast(1)
        // For example, 1080px at density 2.75 is about 392.7dp, and 392.7 / 150 gives 2.6, which
        // truncates to 2 columns. Screens narrower than 150dp give 0, which coerceAtLeast raises
        // to 1.
        val layoutManager = GridLayoutManager(context, spanCount)
        binding!!.recycleView.layoutManager = layoutManager
    }
}
