package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** The app's Glide calls: pictures and GIFs into views, and bitmaps handed to a callback. */
object ImageBinder {

    /** Plays the GIF at [path] (file path or URL) in [view]. */
    @JvmStatic
    fun loadGif(view: ImageView, path: String) {
        Glide.with(view).asGif().load(path).into(view)
    }

    /** Shows the picture at [path] (file path, URL or asset URI) in [view]. */
    @JvmStatic
    fun loadImage(view: ImageView, path: String?) {
        Glide.with(view).load(path).into(view)
    }

    /** Decodes the picture at [path] and hands the bitmap to [onLoaded] on the main thread. */
    @JvmStatic
    fun loadBitmap(path: String, context: Context, onLoaded: (Bitmap) -> Unit, skipMemoryCache: Boolean) {
        Glide.with(context).asBitmap().load(path).skipMemoryCache(skipMemoryCache)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    onLoaded(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /** Same as [loadBitmap]. */
    @JvmStatic
    fun loadImage(path: String, context: Context, onLoaded: (Bitmap) -> Unit, skipMemoryCache: Boolean) =
        loadBitmap(path, context, onLoaded, skipMemoryCache)
}
