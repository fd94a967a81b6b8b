/*
 * Holds the result screen's views, already found by whoever constructs it, so each is reached by a
 * field. Only the root stays private and is exposed through getRoot.
 */
package databinding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView
import com.veltelix.ads.NativeAdView

/** Views of fragment_draw_complete (the result screen) that DrawCompleteFragment uses. */
class DrawCompleteBinding(
    private val rootView: ConstraintLayout,
    @JvmField val buttonBack: ImageView,
    @JvmField val buttonHome: ImageView,
    @JvmField val buttonRemoveWatermark: TextView,
    @JvmField val buttonSave: MaterialTextView,
    @JvmField val buttonShare: MaterialTextView,
    @JvmField val imageGif: ImageView,
    @JvmField val nativeAdView: NativeAdView,
) : ViewBinding {
    /**
     * Typed as ConstraintLayout rather than View, so callers get the root's layout class without a
     * cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
