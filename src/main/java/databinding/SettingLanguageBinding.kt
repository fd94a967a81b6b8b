/*
 * Looks up the language settings screen's views by id under one inflated root. It holds both the
 * onboarding toolbar with its submit button and the settings submit and back views; which set is
 * visible is left to the caller.
 */
package databinding

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evnelia.drawing.animation.R
import com.veltelix.ads.NativeAdView

/** Binding of fragment_setting_language: toolbar (back, submit), the list, the onboarding submit button, a native ad. */
class SettingLanguageBinding(
    private val rootView: ConstraintLayout,
    @JvmField val toolbarFromOnboard: View,
    @JvmField val recyclerViewLanguage: RecyclerView,
    @JvmField val buttonSubmit: View,
    @JvmField val buttonSubmitFromOnboard: View,
    @JvmField val buttonBack: ImageView,
    @JvmField val nativeAdView: NativeAdView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Views are found once, here; getRoot returns the same root that was searched.
         */
        @JvmStatic
        fun bind(root: ConstraintLayout): SettingLanguageBinding = SettingLanguageBinding(
            root,
            root.findViewById(R.id.toolbarFromOnboard),
            root.findViewById(R.id.recyclerViewLanguage),
            root.findViewById(R.id.buttonSubmit),
            root.findViewById(R.id.buttonSubmitFromOnboard),
            root.findViewById(R.id.buttonBack),
            root.findViewById(R.id.nativeAdView)
        )
    }
}
