/*
 * Shows a list of stickers in a four-column grid and gives access to view models shared with the
 * host activity. The host must assign stickers before setupViews runs, because that list is
 * submitted only once, when the adapter is created. animationMode starts as DRAW.
 */
package app.animation.screens

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gallery.DrawViewModel
import app.gallery.MainViewModel
import model.AnimationMode
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.databinding.StickerChildBinding
import app.datastore.CaseLambda
import app.ui.adapter.StickerAdapter
import base.BaseBindingFragment
import app.analytics.logEventWithDefaults
import com.evnelia.drawing.animation.R

class StickerChildFragment : BaseBindingFragment<StickerChildBinding>() {
    @JvmField
    var stickers: List<Any?>? = null

    @JvmField
    var stickerAdapter: StickerAdapter? = null

    @JvmField
    var animationMode: AnimationMode = AnimationMode.DRAW

    /**
     * activityViewModel resolves lazily through Koin against the activity, so every fragment of
     * the same activity gets the same MainViewModel instance.
     */
    @JvmField
    val sharedViewModel: Lazy<*> =
        activityViewModel<MainViewModel>()

    @JvmField
    val stateViewModel: Lazy<*> =
        activityViewModel<DrawViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): StickerChildBinding {
        val view = inflater.inflate(R.layout.fragment_sticker_child, container, false)
        val recycleViewSticker = views.ViewFinder.findChildViewById(R.id.recycleViewSticker, view) as RecyclerView?
        if (recycleViewSticker == null) {
            val resourceName = view.resources.getResourceName(R.id.recycleViewSticker)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Fails fast with the resource name when the layout lacks recycleViewSticker, the only
        // child the binding holds.
        return StickerChildBinding(view as ConstraintLayout, recycleViewSticker)
    }

    override fun setupViews() {
        // Each setupViews call makes a new adapter and stores it in stickerAdapter, so later
        // updates must go through this field rather than through an earlier reference.
        val adapter = StickerAdapter(CaseLambda(this, 10))
        this.stickerAdapter = adapter
        adapter.submitList(stickers)
        this.binding!!.recycleViewSticker.setAdapter(this.stickerAdapter)
        this.binding!!.recycleViewSticker.setLayoutManager(GridLayoutManager(context, SPAN_COUNT))
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0

        private val SPAN_COUNT: Int = 4
    }

    /** Logs [name] for the sticker grid (CaseLambda 10 logs the tapped sticker). */
    fun logEvent(name: String) {
        logEventWithDefaults(name)
    }
}
