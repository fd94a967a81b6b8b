/*
 * A Runnable holding one deferred action on the draw-complete fragment, chosen by the code passed
 * in. 0 logs a back event and leaves the screen, 1 shows an error toast, and any other value saves
 * the GIF to the gallery. DrawCompleteClickListener builds code 1 as the rewarded-ad failure path
 * and code 2 as the save passed to the permission request.
 */
package app.animation.drawing;

import com.evnelia.drawing.animation.ui.createanimation.DrawCompleteFragment;

import app.ads.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DrawCompleteFallbackAction implements Runnable {
    public final int action;
    public final DrawCompleteFragment fragment;

    public DrawCompleteFallbackAction(DrawCompleteFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0 -> {
                DrawCompleteFragment this$0 = fragment;
                int i = DrawCompleteFragment.$stable;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (this$0.isFromCreate()) {
                    AppUtils.logEventWithDefaults(this$0, "create_draw_complete_click_back", null, 6);
                } else {
                    AppUtils.logEventWithDefaults(this$0, "draw_complete_click_back", null, 6);
                }
                // Unlike the listener's back button, the destination depends on origin. Opened
                // from the collection, it goes up one level; otherwise it pops back to the main
                // fragment.
                if (this$0.isFromCollection()) {
                    AppUtils.navigateUp(this$0);
                } else {
                    AppUtils.popToMainFragment(this$0);
                }
            }
            case 1 -> {
                DrawCompleteFragment this$02 = fragment;
                int i2 = DrawCompleteFragment.$stable;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                AppUtils.showErrorToast(this$02);
            }
            default -> {
                DrawCompleteFragment this$03 = fragment;
                int i3 = DrawCompleteFragment.$stable;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.saveToGallery();
            }
        }
    }
}
