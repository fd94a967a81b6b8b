/*
 * Holds the root layout and the list view; @JvmField exposes both as plain fields to Java callers.
 */
package bindings

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Binding of fragment_animation_category. */
class AnimationCategoryBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val recycleView: RecyclerView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
