/*
 * Handles HomeFragment callbacks chosen by kind. Kind 0 takes a category list, shows the loading
 * view only when the list is empty, and submits the list to the adapter. Any other kind takes a
 * success flag.
 */
package app.home.wiring

import android.view.View
import com.evnelia.drawing.animation.model.CategoryAnimationPackV12
import com.evnelia.drawing.animation.ui.home.HomeFragment
import kotlin.jvm.internal.Lambda

class HomeFragmentLambda(@JvmField val fragment: HomeFragment, @JvmField val kind: Int) : Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val it = (p0 as List<CategoryAnimationPackV12?>?)!!
                fragment.binding!!.loadingView.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                fragment.adapter.submitList(it)
            }

            else -> {
                val isSuccess = p0 as Boolean?
                if (fragment.view != null) {
                    if (isSuccess!!) {
                        fragment.checkAndLoadPacks()
                    }
                }
            }
        }
    }
}
