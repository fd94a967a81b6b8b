/*
 * Gathers the draw screen's views into one object built from a layout root. inflate creates
 * R.layout.fragment_draw and hands its root to bind. bind looks up each child view by id and
 * passes them, in the constructor's order, into a new binding. A missing id stops construction
 * with a NullPointerException naming the resource, so a layout edit that drops or renames a view
 * fails as soon as the screen binds.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.evnelia.drawing.animation.R
import com.evnelia.drawing.animation.ui.component.AnimationView
import com.google.android.material.textview.MaterialTextView
import com.veltelix.ads.NativeAdView

/** Views of fragment_draw, the draw-over-a-template screen. */
class DrawFragmentBinding(
    private val rootView: ConstraintLayout,
    @JvmField val titleLayout: TitleLayout,
    @JvmField val buttonExit: ImageView,
    @JvmField val buttonHow: ImageView,
    @JvmField val buttonExport: TextView,
    @JvmField val layoutDraw: FrameLayout,
    @JvmField val imgPreview: ImageView,
    @JvmField val textviewPreview: TextView,
    @JvmField val animationView: AnimationView,
    @JvmField val animationViewPreview: AnimationView,
    @JvmField val buttonPlay: ImageView,
    @JvmField val buttonUndo: ImageView,
    @JvmField val buttonRedo: ImageView,
    @JvmField val buttonFps: TextView,
    @JvmField val buttonExpand: ImageView,
    @JvmField val listFrame: RecyclerView,
    @JvmField val buttonBrush: ImageView,
    @JvmField val buttonEraser: ImageView,
    @JvmField val buttonBucket: ImageView,
    @JvmField val buttonSticker: ImageView,
    @JvmField val buttonPhoto: ImageView,
    @JvmField val buttonText: ImageView,
    @JvmField val buttonShape: ImageView,
    @JvmField val buttonRatio: ImageView,
    @JvmField val buttonBackground: ImageView,
    @JvmField val banner: LinearLayout,
    @JvmField val nativeAdView: NativeAdView,
    @JvmField val loadingView: View,
) : ViewBinding {

    /** The play/pause button (the listener's name for [buttonPlay]). */
    @JvmField
    val playPauseButton: ImageView = buttonPlay

    override fun getRoot(): ConstraintLayout = rootView

    /** The included title bar: the screen's title text. */
    class TitleLayout(@JvmField val root: View, @JvmField val titleText: MaterialTextView)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DrawFragmentBinding {
            // Inflates with attachToRoot false, so the returned view is the layout's own top view,
            // which bind then casts to ConstraintLayout. Attaching is done by hand on the next
            // line.
            val root = inflater.inflate(R.layout.fragment_draw, parent, false)
            // With a null parent, the view is left unattached even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): DrawFragmentBinding {
            // T is inferred from the constructor parameter each call feeds and is not checked
            // inside find. A view of the wrong class throws ClassCastException while the binding
            // is built, not a NullPointerException.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // titleText is looked up from the screen root rather than inside this title view, so
            // it is found wherever it sits below root.
            val title = find<View>(R.id.titleLayout)
            // The arguments must keep the constructor's order. Neighbouring parameters of the same
            // class, such as the ImageView buttons, would still compile if swapped but would bind
            // the wrong views.
            return DrawFragmentBinding(
                root as ConstraintLayout,
                TitleLayout(title, find(R.id.titleText)),
                find(R.id.buttonExit), find(R.id.buttonHow), find(R.id.buttonExport),
                find(R.id.layoutDraw), find(R.id.imgPreview), find(R.id.textviewPreview),
                find(R.id.animationView), find(R.id.animationViewPreview), find(R.id.buttonPlay),
                find(R.id.buttonUndo), find(R.id.buttonRedo), find(R.id.buttonFps), find(R.id.buttonExpand),
                find(R.id.listFrame), find(R.id.buttonBrush), find(R.id.buttonEraser), find(R.id.buttonBucket),
                find(R.id.buttonSticker), find(R.id.buttonPhoto), find(R.id.buttonText), find(R.id.buttonShape),
                find(R.id.buttonRatio), find(R.id.buttonBackground), find(R.id.banner), find(R.id.nativeAdView),
                find(R.id.loadingView),
            )
        }
    }
}
