/*
 * Carries the splash screen's root together with its banner container and splash image, all
 * supplied by the constructor's caller.
 */
package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Binding of fragment_splash. */
class FragmentSplashBinding(
    private val rootView: ConstraintLayout,
    @JvmField val banner: FrameLayout,
    @JvmField val gifSplash: ImageView
) : ViewBinding {
    override fun getRoot(): View = rootView
}
