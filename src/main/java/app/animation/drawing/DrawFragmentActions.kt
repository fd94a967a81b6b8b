/*
 * Bundles five draw-fragment UI actions into one no-argument function chosen by the action code.
 * Code 0 applies the view model's background, 1 loads a pending photo, 2 applies the picked ratio,
 * 3 reapplies the stored ratio, and any other code turns the pending text into a sticker. Most
 * branches set isLoading and call resetDrawingViews. Pending values are cleared after use, so each
 * is applied once.
 */
package app.animation.drawing

import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import app.ads.util.AppUtils
import images.ImageBinder
import com.xiaopo.flying.sticker.TextSticker
import items.ColorItem
import items.FontItem
import com.evnelia.drawing.animation.ui.createanimation.DrawFragment

public class DrawFragmentActions(public final val fragment: DrawFragment, public final val action: Int) : Function0<Unit> {
  override fun invoke() {

    val selected: Int = action
    if (selected == 0) {
      // change background
      fragment.isLoading = true
      // previewBitmap holds the overlay snapshot until the background callback replaces it with
      // the loaded image.
      fragment.previewBitmap = fragment.getOverlayBitmap()
      fragment.resetDrawingViews()
      // The picked background becomes the page under every frame's drawing.
      val link = fragment.viewModel.backgroundLiveData.value
      // A null or empty link leaves the views reset with no new background.
      if (!link.isNullOrEmpty()) {
        ImageBinder.loadBitmap(link, fragment.requireContext(), { background ->
          fragment.savedBitmap = background
          fragment.previewBitmap = background
          fragment.forEachDrawingView { it.setBackgroundImage(fragment.ratio.value, background) }
        }, false)
      }
    } else if (selected == 1) {
      // show local image
      fragment.binding.imgPreview.visibility = View.GONE
      if (fragment.pendingPhotoPath.length > 0) {
        fragment.isLoading = true
        ImageBinder.loadImage(fragment.pendingPhotoPath, fragment.requireContext(), DrawFragmentCallback(fragment, 0), false)
        // Clearing the path right after starting the load keeps the same photo from loading again
        // if this action repeats.
        fragment.pendingPhotoPath = ""
      }
      fragment.resetDrawingViews()
    } else if (selected == 2) {
      // change ratio
      fragment.isLoading = true
      // The ratio is stored before it is applied, so the background callback and the GIF export
      // later read the same value.
      fragment.ratio = fragment.viewModel.pickedRatio()
      fragment.applyRatio(fragment.ratio)
      fragment.resetDrawingViews()
    } else if (selected == 3) {
      // cancel ratio change
      fragment.applyRatio(fragment.ratio)
    } else {
      // show text sticker
      try {
        fragment.resetDrawingViews()
        if (fragment.pendingName.length == 0) {
          fragment.binding.textviewPreview.visibility = View.GONE
        } else {
          fragment.isLoading = true
          // The sticker takes its text, color and font from the pending fields before resizeText.
          // It is added only if stickerView is non-null.
          var textStickerHelper: TextSticker = TextSticker(fragment.requireContext())
          var textPain: Paint = textStickerHelper.getPaint()
          var typeface: Typeface = TypefaceLoader.load(fragment.textFont.fontPath, fragment.requireContext())
          textStickerHelper.setText(fragment.pendingName)
          textPain.setColor(fragment.textColor.color)
          textPain.setTypeface(typeface)
          textStickerHelper.resizeText()
          fragment.stickerView?.addSticker(textStickerHelper)
          fragment.binding.textviewPreview.setText("")
          fragment.binding.textviewPreview.visibility = View.GONE
          // Pending text, color and font go back to their defaults, so the next sticker starts
          // from them.
          fragment.pendingName = ""
          fragment.textColor = ColorItem.DEFAULT
          fragment.textFont = FontItem.DEFAULT
        }
      } catch (e: Exception) {
        // Any failure while building the sticker is printed and shown as an error toast, and
        // isLoading stays as it was set.
        e.printStackTrace()
        AppUtils.showErrorToast(fragment)
      }
    }
  }
}
