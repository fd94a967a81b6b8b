/*
 * Java-callable Glide entry points. Each goes through Glide.with(view), so the request follows the
 * lifecycle of the view's host and stops with it.
 */
package app.image

import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.File

/** Glide helpers that put an image into an ImageView. */
object ImageBinder {
    /** Loads an image URL (or a local path) into [imageView]. */
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).into(imageView)
    }

    /** Loads an image file at [path] into [imageView]. */
    @JvmStatic
    fun loadLocalImage(imageView: ImageView, path: String?) {
        // The path is wrapped in a File so Glide treats it as a file; a null path passes null
        // without building a File.
        Glide.with(imageView).load(path?.let { File(it) }).into(imageView)
    }

    /** Loads a GIF file at [path] into [imageView]; Glide plays it. */
    @JvmStatic
    fun loadGif(imageView: ImageView, path: String?) = loadLocalImage(imageView, path)

    /** Loads a drawable resource (a GIF plays) into [imageView]. */
    @JvmStatic
    fun load(imageView: ImageView, resId: Int) {
        // The resource goes through Glide rather than setImageResource, which is what lets an
        // animated drawable play.
        Glide.with(imageView).load(resId).into(imageView)
    }
}
