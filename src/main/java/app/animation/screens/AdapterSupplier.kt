/*
 * Returns a new list adapter chosen by kind: kind 0 gives a CategoryAdapter and any other kind a
 * CategoryPackAdapter, each wired to an AnimationPackClickHandler of the matching kind 0 or 1.
 */
package app.animation.screens

import app.ui.adapter.CategoryAdapter
import app.ui.adapter.CategoryPackAdapter
import com.evnelia.drawing.animation.ui.ListAnimationPackFragment

class AdapterSupplier(private val fragment: ListAnimationPackFragment, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                CategoryAdapter(AnimationPackClickHandler(this.fragment, 0))
            }
            else -> {
                CategoryPackAdapter(AnimationPackClickHandler(this.fragment, 1))
            }
        }
    }
}
