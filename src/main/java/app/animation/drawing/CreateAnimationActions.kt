/*
 * Packs several creation-fragment actions into one no-argument function, chosen by the action code
 * given at construction. Code 0 reads the view model's name, codes 1 and 3 run performAction and
 * return Unit, code 2 builds a FrameListAdapter, and any other code reads the view model's fps.
 */
package app.animation.drawing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.ads.util.AppUtils
import app.ui.adapter.FrameListAdapter
import com.evnelia.drawing.animation.R
import com.evnelia.drawing.animation.ui.createanimation.CreateAnimationFragment

public class CreateAnimationActions(public val fragment: CreateAnimationFragment, public val action: Int) : Function0<Any?> {
  override fun invoke(): Any? {
    val selected: Int = action
    if (selected == 0) {
      return fragment.getViewModel().value.getName()
    } else if (selected == 1) {
      performAction()
      return Unit
    } else if (selected == 2) {
      var bitmap: Bitmap = BitmapFactory.decodeResource(fragment.getResources(), R.drawable.ic_icon_app)
      // The adapter gets a frame-selection callback (code 0) and an add-frame action (code 1),
      // both built on the same fragment.
      return FrameListAdapter(bitmap, CreateAnimationCallbacks(fragment, 0), CreateAnimationActions(fragment, 1))
    } else if (selected == 3) {
      performAction()
      return Unit
    } else {
      return fragment.getViewModel().value.getFps()
    }
  }

  /**
   * Only codes 1 and 3 reach here from invoke, so code 1 adds a drawing view and logs an event,
   * and code 3 navigates up.
   */
  fun performAction() {
    val selected: Int = action
    if (selected == 1) {
      val id: Int = CreateAnimationFragment.Companion.getDEFAULT_INDEX()
      fragment.addDrawingView()
      AppUtils.logEventWithDefaults(fragment, "create_draw_create_frame", mapOf("index" to fragment.getSelectedIndex().toString()), 4)
      return
    } else {
      AppUtils.navigateUp(fragment)
      return
    }
  }
}
