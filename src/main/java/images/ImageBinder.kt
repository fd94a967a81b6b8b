/*
 * Wraps Glide so editor code can load images in two ways: into a view, with the request tied to
 * that view, or as a decoded bitmap tied to a context and handed to a callback.
 */
package images

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

/** Glide helpers of the project editor: images into views, and bitmaps handed to a callback. */
object ImageBinder {
    /** Loads [path] (a file path, URL or resource name Glide knows) into [imageView]. */
    @JvmStatic
    fun loadImage(imageView: ImageView, path: String?) {
        // A later load into the same view replaces this request.
        Glide.with(imageView).load(path).into(imageView)
    }

    /** Loads the file at [path] into [imageView]. */
    @JvmStatic
    fun loadFile(imageView: ImageView, path: String?) {
        // Wrapping the path in a File makes Glide read it as a local file, never as a URL.
        Glide.with(imageView).load(fromPath(path)).into(imageView)
    }

    /** The Glide model of a local path: the file itself. */
    @JvmStatic
    fun fromPath(path: String?): File? = path?.let { File(it) }

    /**
     * Decodes [path] into a bitmap and hands it to [onLoaded] on the main thread; [skipCache]
     * bypasses the memory cache.
     */
    @JvmStatic
    @JvmOverloads
    fun loadBitmap(path: String?, context: Context, onLoaded: (Bitmap) -> Unit, skipCache: Boolean = false) {
        // Only the memory cache is skipped; the disk cache still applies.
        Glide.with(context).asBitmap().load(path).skipMemoryCache(skipCache).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Runs only on success; a failed load never calls onLoaded.
                onLoaded(resource)
            }

            // Nothing here holds the bitmap, so there is nothing to release.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /** [loadBitmap] under the names the sticker code uses. */
    @JvmStatic
    @JvmOverloads
    fun loadImage(imageUrl: String?, context: Context, afterLoad: (Bitmap) -> Unit, isFavorite: Boolean = false) =
        loadBitmap(imageUrl, context, afterLoad, isFavorite)
}
