package d9

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView
import com.veltelix.ads.NativeAdView

/** Binding of fragment_detail_template. */
class FragmentDetailTemplateBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val nativeAdView: NativeAdView,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val tvTitle: MaterialTextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
