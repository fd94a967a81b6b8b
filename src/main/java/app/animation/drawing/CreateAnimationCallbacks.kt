/*
 * Routes a one-argument callback from the creation fragment by the action code given at
 * construction, casting the argument to the type that code expects. Code 0 takes a frame index, 1
 * an image path, 2 a color for the color swatch, and any other code a color for the fill tool.
 * onColorChanged repeats the two color cases without the cast. An argument of the wrong type
 * throws ClassCastException.
 */
package app.animation.drawing

import android.view.View
import app.ads.util.AppUtils
import com.evnelia.drawing.animation.ui.createanimation.CreateAnimationFragment

public class CreateAnimationCallbacks(public final val fragment: CreateAnimationFragment,
    public final val action: Int) : Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {

    val selected: Int = action
    if (selected == 0) {
      val index: Int = ((p1 as Number)).toInt()
      // Picking the frame that is already selected is ignored, so no event is logged and nothing
      // is reselected.
      if (index != fragment.getSelectedIndex()) {
        AppUtils.logEventWithDefaults(fragment, "create_draw_select_frame", null, 6)
        fragment.selectDrawingView(index)
        fragment.updateFramePositions()
      }
    } else if (selected == 1) {
      val imagePath: String? = p1 as String?
      fragment.getBinding().imgPreview.setVisibility(View.VISIBLE)
      // A null path reaches ImageBinder as the text "null" through toString.
      ImageBinder.load(fragment.getBinding().imgPreview, imagePath.toString())
      // While a picked image is previewed, the shape options show and the brush, eraser, fill and
      // text buttons hide.
      fragment.getBinding().layoutOptionAddShape.setVisibility(View.VISIBLE)
      fragment.getBinding().buttonBrush.setVisibility(View.GONE)
      fragment.getBinding().buttonEraser.setVisibility(View.GONE)
      fragment.getBinding().buttonFillColor.setVisibility(View.GONE)
      fragment.getBinding().buttonAddText.setVisibility(View.GONE)
    } else if (selected == 2) {
      val color: Int = p1 as Int
      fragment.getBinding().imgColor.setColorFilter(color)
    } else {
      val color: Int = p1 as Int
      val id: Int = CreateAnimationFragment.Companion.getDEFAULT_INDEX()
      // The fill color reaches the drawing view only when one is current, but the fill swatch is
      // tinted either way.
      fragment.getCurrentDrawingView()?.setcolorForFF(color)
      fragment.getBinding().imgFillColor.setColorFilter(color)
    }
  }

  public fun onColorChanged(color: Int) {

    val selected: Int = action
    // Code 2 tints only the color swatch, and every other code, including 0 and 1, takes the fill
    // path.
    if (selected == 2) {
      fragment.getBinding().imgColor.setColorFilter(color)
    } else {
      val id: Int = CreateAnimationFragment.Companion.getDEFAULT_INDEX()
      fragment.getCurrentDrawingView()?.setcolorForFF(color)
      fragment.getBinding().imgFillColor.setColorFilter(color)
    }
  }
}
