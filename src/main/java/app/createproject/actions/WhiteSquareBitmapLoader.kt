/*
 * Decodes the bg_white_square drawable into a new Bitmap on every call, using the application
 * context, which must already be set or the !! throws.
 */
package app.createproject.actions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.evnelia.drawing.animation.MainApplication
import com.evnelia.drawing.animation.R

object WhiteSquareBitmapLoader : () -> Bitmap {
    override fun invoke(): Bitmap = MainApplication.appContext!!
        .run {
            BitmapFactory
                .decodeResource(
                    resources,
                    R.drawable.bg_white_square
                )
        }
}
