/*
 * Pads every item by the same amount on all four sides.
 */
package util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Even spacing around the items of a list (default 4 px each side). */
class SpacingDecoration(private val space: Int = 4) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Neighbouring items each add their own padding, so two items are 8 px apart by default,
        // and 4 px from the list edge.
        outRect.set(space, space, space, space)
    }
}
