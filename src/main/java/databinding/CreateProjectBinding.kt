package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evnelia.drawing.animation.R
import com.evnelia.drawing.animation.ui.component.AnimationView
import com.veltelix.ads.NativeAdView
import views.ViewFinder

/**
 * fragment_create_project: the free-project editor. layoutDraw holds two children per frame
 * (drawing view, sticker view); animationViewPreview plays the frames over it.
 */
class CreateProjectBinding(
    private val rootView: ConstraintLayout,
    @JvmField val toolbar: Toolbar,
    @JvmField val buttonExit: ImageView,
    @JvmField val buttonHow: ImageView,
    @JvmField val buttonExport: ImageView,
    @JvmField val layoutDraw: FrameLayout,
    @JvmField val imgPreview: ImageView,
    @JvmField val ivImage: ImageView,
    @JvmField val tvText: TextView,
    @JvmField val stickerText: TextView,
    @JvmField val animationViewPreview: AnimationView,
    @JvmField val buttonBrush: ImageView,
    @JvmField val buttonEraser: ImageView,
    @JvmField val buttonBucket: ImageView,
    @JvmField val buttonUndo: ImageView,
    @JvmField val buttonRedo: ImageView,
    @JvmField val buttonSticker: ImageView,
    @JvmField val buttonPhoto: ImageView,
    @JvmField val buttonVideo: ImageView,
    @JvmField val buttonText: ImageView,
    @JvmField val buttonShape: ImageView,
    @JvmField val buttonRatio: ImageView,
    @JvmField val buttonBackground: ImageView,
    @JvmField val buttonFps: TextView,
    @JvmField val buttonExpand: ImageView,
    @JvmField val buttonPlay: ImageView,
    @JvmField val listFrame: RecyclerView,
    @JvmField val layoutFrameOption: View,
    @JvmField val buttonAddFrame: View,
    @JvmField val buttonDeleteFrame: View,
    @JvmField val buttonDuplicateFrame: View,
    @JvmField val loadingView: View,
    @JvmField val banner: LinearLayout,
    @JvmField val nativeAdView: NativeAdView,
) : ViewBinding {
    /** The title line of the editor's top bar (export progress shows there). */
    class Toolbar(@JvmField val titleView: TextView)

    /** Other names the editor code uses for the same views. */
    @JvmField val previewView: AnimationView = animationViewPreview
    @JvmField val playButton: ImageView = buttonPlay
    @JvmField val tvFps: TextView = buttonFps

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): CreateProjectBinding {
            fun <T : View> find(id: Int): T {
                @Suppress("UNCHECKED_CAST")
                return (ViewFinder.findChildViewById(id, view)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))) as T
            }
            return CreateProjectBinding(
                view as ConstraintLayout,
                Toolbar(find(R.id.titleView)),
                find(R.id.buttonExit), find(R.id.buttonHow), find(R.id.buttonExport),
                find(R.id.layoutDraw), find(R.id.imgPreview), find(R.id.ivImage), find(R.id.tvText),
                find(R.id.stickerText), find(R.id.animationViewPreview),
                find(R.id.buttonBrush), find(R.id.buttonEraser), find(R.id.buttonBucket),
                find(R.id.buttonUndo), find(R.id.buttonRedo), find(R.id.buttonSticker),
                find(R.id.buttonPhoto), find(R.id.buttonVideo), find(R.id.buttonText),
                find(R.id.buttonShape), find(R.id.buttonRatio), find(R.id.buttonBackground),
                find(R.id.buttonFps), find(R.id.buttonExpand), find(R.id.buttonPlay),
                find(R.id.listFrame), find(R.id.layoutFrameOption), find(R.id.buttonAddFrame),
                find(R.id.buttonDeleteFrame), find(R.id.buttonDuplicateFrame), find(R.id.loadingView),
                find(R.id.banner), find(R.id.nativeAdView),
            )
        }
    }
}
