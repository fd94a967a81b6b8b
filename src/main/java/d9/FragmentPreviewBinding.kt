package d9

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.evnelia.drawing.animation.ui.component.AnimationView
import com.google.android.material.appbar.MaterialToolbar
import com.veltelix.ads.NativeAdView

/** Binding of fragment_preview. */
class FragmentPreviewBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val animationViewPreview: AnimationView,
    @JvmField val buttonOpenDraw: AppCompatButton,
    @JvmField val loadingView: LinearLayout,
    @JvmField val nativeAdView: NativeAdView,
    @JvmField val seekbarFrameRate: AppCompatSeekBar,
    @JvmField val toolbar: MaterialToolbar
) : ViewBinding {
    /** The preview player (the name the frame-loading callback uses). */
    val animationView: AnimationView get() = animationViewPreview

    override fun getRoot(): ConstraintLayout = rootView
}
