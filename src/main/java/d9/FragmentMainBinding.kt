package d9

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.veltelix.ads.NativeAdView

/** Binding of fragment_main. */
class FragmentMainBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val banner: LinearLayout,
    @JvmField val bottomNavigationView: BottomNavigationView,
    @JvmField val buttonSettings: ImageView,
    @JvmField val fab: FloatingActionButton,
    @JvmField val nativeAdView: NativeAdView,
    @JvmField val viewpagerMain: ViewPager2
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
