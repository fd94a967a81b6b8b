/*
 * The request is tied to this view; a later load into it replaces it.
 */
package images

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Shows the drawable (a still image or a GIF) in this view through Glide. */
fun ImageView.bindImageView(resId: Int) {
    Glide.with(this).load(resId).into(this)
}
