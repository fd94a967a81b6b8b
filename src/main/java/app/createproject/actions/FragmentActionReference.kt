/*
 * Runs one follow-up action on a CreateProjectFragment, picked by the integer kind fixed at
 * construction. Calling the object as a function runs it. Kinds 0 to 2 mark the preview ready and
 * reset tool settings after setting the preview bitmap, loading a pending image or restoring the
 * previous ratio. Kind 3 applies the current ratio to the frames. Any other kind turns pending
 * text into a sticker.
 */
package app.createproject.actions

import com.evnelia.drawing.animation.util.loadTypeface
import model.path
import android.view.View
import com.evnelia.drawing.animation.databinding.CreateProjectBinding
import com.evnelia.drawing.animation.ui.createproject.CreateProjectFragment
import com.evnelia.drawing.animation.util.ImageBinder
import com.evnelia.drawing.animation.util.TextStickerBuilder
import com.evnelia.drawing.animation.util.TypefaceLoader
import com.evnelia.drawing.animation.util.ColorItem
import com.evnelia.drawing.animation.util.FontItem
import app.ads.util.AppUtils

class FragmentActionReference(
    private val receiver: CreateProjectFragment,
    private val kind: Int
) : () -> Unit {
    /**
     * Lets the object be passed wherever a () -> Unit callback is expected.
     */
    override fun invoke() {
        runAction()
    }

    fun runAction() {
        when (kind) {
            0 -> {
                receiver.isPreviewReady = true
                receiver.previewBitmap = receiver.thumbnailBitmap
                receiver.resetToolSettings()
            }

            // The preview view is hidden whether or not a load starts. pendingTitle is cleared
            // right after the load is started, so a later run skips it, and the loaded bitmap
            // reaches processLoadedBitmap only through the afterLoad callback.
            1 -> {
                (receiver.binding as CreateProjectBinding).imgPreview.visibility = View.GONE
                if (receiver.pendingTitle.isNotEmpty()) {
                    receiver.isPreviewReady = true
                    ImageBinder.loadImage(
                        imageUrl = receiver.pendingTitle,
                        context = receiver.requireContext(),
                        afterLoad = { bitmap ->
                            receiver.processLoadedBitmap(bitmap)
                        },
                        isFavorite = false
                    )
                    receiver.pendingTitle = ""
                }
                receiver.resetToolSettings()
            }

            2 -> {
                receiver.isPreviewReady = true
                receiver.ratio = receiver.previousRatio
                receiver.resetToolSettings()
            }

            3 -> {
                receiver.applyRatioToFrames(receiver.ratio)
            }

            else -> {
                try {
                    // Tool settings are reset before the pending-text check, so they are reset
                    // even when no sticker is built.
                    receiver.resetToolSettings()
                    if (receiver.pendingStickerPath.isNotEmpty()) {
                        receiver.isPreviewReady = true
                        val stickerBuilder = TextStickerBuilder(receiver.requireContext())
                        val paint = stickerBuilder.paint
                        val typeface = TypefaceLoader.loadTypeface(
                            receiver.textFont.path,
                            receiver.requireContext()
                        )
                        stickerBuilder.text = receiver.pendingStickerPath
                        paint.color = receiver.selectedColor.color
                        paint.typeface = typeface
                        stickerBuilder.build()
                        // If currentStickerView is null, the sticker is built but never added, yet
                        // the text, color and font below are still cleared.
                        receiver.currentStickerView?.addSticker(stickerBuilder)
                        (receiver.binding as CreateProjectBinding).stickerText.apply {
                            text = ""
                            visibility = View.GONE
                        }
                        receiver.pendingStickerPath = ""
                        receiver.selectedColor = ColorItem.DEFAULT
                        receiver.textFont = FontItem.DEFAULT
                    }
                } catch (exception: Exception) {
                    // Any exception in this branch is printed and reported with an error toast
                    // instead of reaching the caller.
                    exception.printStackTrace()
                    AppUtils.showErrorToast(receiver)
                }
            }
        }
    }
}
