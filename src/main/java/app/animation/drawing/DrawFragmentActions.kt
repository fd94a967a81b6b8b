package app.animation.drawing

import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import app.ads.util.AppUtils
import com.evnelia.drawing.animation.ui.createanimation.DrawFragment

/**
 * Every branch except 3 resets the drawing views.
 */
public class DrawFragmentActions(public final val fragment: DrawFragment, public final val action: Int) : Function0<Unit> {
  override fun invoke() {

    val selected: Int = action
    if (selected == 0) {
      // change background
      fragment.setLoading(true)
      fragment.setPreviewBitmap(fragment.getOverlayBitmap())
      fragment.resetDrawingViews()
    } else if (selected == 1) {
      // show local image
      val id: Int = DrawFragment.Companion.getFLAG()
      fragment.getBinding().imgPreview.setVisibility(View.GONE)
      // An empty path skips loading; the path is cleared once the load starts, so it is used only
      // once.
      if (fragment.getPendingText().length > 0) {
        fragment.setLoading(true)
        ImageBinder.loadImage(fragment.getPendingText(), fragment.requireContext(), DrawFragmentCallback(fragment, 0), false)
        fragment.setPendingText("")
      }
      fragment.resetDrawingViews()
    } else if (selected == 2) {
      // change ratio
      fragment.setLoading(true)
      fragment.setRatio(fragment.getPreviousRatio())
      fragment.resetDrawingViews()
    } else if (selected == 3) {
      // cancel ratio change
      fragment.applyFrameBitmaps(fragment.getRatio())
    } else {
      // show text sticker
      val id: Int = DrawFragment.Companion.getFLAG()
      try {
        // Views are reset first, so a failure while building the sticker still leaves them reset.
        fragment.resetDrawingViews()
        // With no pending text only the preview is hidden and loading is not started.
        if (fragment.getPendingName().length == 0) {
          fragment.getBinding().textviewPreview.setVisibility(View.GONE)
        } else {
          fragment.setLoading(true)
          var textStickerHelper: TextStickerBuilder = TextStickerBuilder(fragment.requireContext())
          var textPain: Paint = textStickerHelper.getPaint()
          var typeface: Typeface = TypefaceLoader.load(fragment.getSelectedMode().getFontPath(), fragment.requireContext())
          textStickerHelper.setText(fragment.getPendingName())
          textPain.setColor(fragment.getBrushStyle().getColor())
          textPain.setTypeface(typeface)
          textStickerHelper.build()
          fragment.getStickerView()?.a(textStickerHelper)
          fragment.getBinding().textviewPreview.setText("")
          fragment.getBinding().textviewPreview.setVisibility(View.GONE)
          // The pending text, colour and font go back to defaults after the sticker is added.
          fragment.setPendingName("")
          fragment.setBrushStyle(ColorItem.Companion.getDEFAULT())
          fragment.setSelectedMode(FontItem.Companion.getDEFAULT())
        }
      } catch (e: Exception) {
        e.printStackTrace()
        AppUtils.showErrorToast(fragment)
      }
    }
  }
}
