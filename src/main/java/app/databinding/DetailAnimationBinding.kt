/*
 * Holds the detail screen's views: the animation preview, the frame list, the frame-rate picker
 * with its decrease and increase buttons, the frame-count and title texts, a loading view, the
 * toolbar and Continue. It is built from views already inflated. The same picker is reachable
 * under two names.
 */
package app.databinding

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evnelia.drawing.animation.ui.component.AnimationView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.shawnlin.numberpicker.NumberPicker

/** Binding of fragment_detail_animation. */
class DetailAnimationBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val animationView: AnimationView,
    @JvmField val buttonContinue: MaterialTextView,
    @JvmField val buttonDecrease: ImageView,
    @JvmField val buttonIncrease: ImageView,
    @JvmField val frameRatePicker: NumberPicker,
    @JvmField val listFrame: RecyclerView,
    @JvmField val loadingView: LinearLayout,
    @JvmField val textNumberFrame: MaterialTextView,
    @JvmField val textTitle: MaterialTextView,
    @JvmField val toolbar: MaterialToolbar
) : ViewBinding {
    /** The fps picker (the name the click handlers use). */
    @JvmField val fpsPicker: NumberPicker = frameRatePicker

    override fun getRoot(): ConstraintLayout = rootView
}
