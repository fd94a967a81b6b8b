/*
 * Turns frame locations into bitmaps, in input order, for DrawViewModel and ProfileStore.
 */
package app.gallery

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.net.URL

/** Reads each frame (a local path or a URL) as a bitmap; a frame that fails is skipped. Blocking. */
fun loadFrameBitmaps(urls: List<String>): List<Bitmap> = urls.mapNotNull { url ->
    try {
        // A path that exists on disk is read as a file; anything else is opened as a URL. A null
        // result from either decoder also drops the frame.
        if (File(url).exists()) BitmapFactory.decodeFile(url)
        else URL(url).openStream().use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
