/*
 * Inflates fragment_collection_page and wraps its list and empty-state view. CollectionFragment
 * creates it with attach set to false.
 */
package app.databinding.screens

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evnelia.drawing.animation.R
import views.ViewFinder

/** fragment_collection_page: one collection list and its empty-state text. */
class CollectionScreenBinding(
    private val rootView: FrameLayout,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val layoutEmptyState: View,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): CollectionScreenBinding {
            // With attach false, the inflated view is the page's own FrameLayout root, which the
            // cast below relies on.
            val view = inflater.inflate(R.layout.fragment_collection_page, container, attach)
            return CollectionScreenBinding(
                view as FrameLayout,
                ViewFinder.findChildViewById(R.id.recyclerView, view) as RecyclerView,
                ViewFinder.findChildViewById(R.id.layoutEmptyState, view)!!,
            )
        }
    }
}
