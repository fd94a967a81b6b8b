package app.animation.drawing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image.ImageBinder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Plays the GIF at [path] (file path or URL) in [view]. */
fun ImageBinder.loadGif(view: ImageView, path: String) {
    Glide.with(view).asGif().load(path).into(view)
}

/** Decodes the picture at [path] and hands the bitmap to [onLoaded] on the main thread. */
fun ImageBinder.loadBitmap(path: String, context: Context, onLoaded: (Bitmap) -> Unit, skipMemoryCache: Boolean) {
    Glide.with(context).asBitmap().load(path).skipMemoryCache(skipMemoryCache)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                onLoaded(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
}

/** The picked photo's form of [loadBitmap]. */
fun ImageBinder.loadImage(path: String, context: Context, onLoaded: (Bitmap) -> Unit, skipMemoryCache: Boolean) =
    loadBitmap(path, context, onLoaded, skipMemoryCache)
