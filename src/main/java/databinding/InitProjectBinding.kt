/*
 * Holds the project setup screen's views as fields so callers skip lookups. Nothing is inflated or
 * found here; whoever constructs it passes every view already found.
 */
package databinding

import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.veltelix.ads.NativeAdView
import de.hdodenhof.circleimageview.CircleImageView

/** fragment_init_project: name, background, frame rate and the create button. */
class InitProjectBinding(
    private val rootView: ConstraintLayout,
    @JvmField val buttonChooseBackground: ConstraintLayout,
    @JvmField val buttonOpenDraw: AppCompatButton,
    @JvmField val editTextProjectName: EditText,
    @JvmField val imageViewBackgroundPreview: CircleImageView,
    @JvmField val nativeAdView: NativeAdView,
    @JvmField val seekbarFrameRate: AppCompatSeekBar,
    @JvmField val toolbar: MaterialToolbar,
) : ViewBinding {
    /**
     * Typed as ConstraintLayout, so callers get the root's own type with no cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
