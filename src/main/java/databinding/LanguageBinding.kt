/*
 * Holds the language screen's views, all passed in by the caller; the toolbar is itself a nested
 * binding, so its views are reached through it.
 */
package databinding

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.veltelix.ads.NativeAdView

/** Binding of fragment_language: the onboarding language screen. */
class LanguageBinding(
    private val rootView: ConstraintLayout,
    @JvmField val btnCheck: ImageView,
    @JvmField val nativeAd: NativeAdView,
    @JvmField val rvLanguage: RecyclerView,
    @JvmField val toolbar: ChooseItemBinding
) : ViewBinding {
    override fun getRoot(): View = rootView
}
