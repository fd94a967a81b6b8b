/*
 * Runs one of three deferred drawing-screen actions against the DrawFragment it holds, with the id
 * given at construction choosing which. Id 0 logs the exit tap and shows a rewarded ad, passing a
 * new instance with id 2 as the ad's runnable. Id 1 opens the image picker. Any other id is the
 * exit step.
 */
package app.animation.drawing;

import app.ads.util.AppUtils;

import com.evnelia.drawing.animation.ui.createanimation.DrawFragment;

import kotlin.jvm.internal.Intrinsics;
import prefs.SharedPrefs;

/**
 * Deferred actions of the drawing screen; the class id picks the action.
 */
public final class DrawActionRunnable implements Runnable {

    public final /* synthetic */ int $r8$classId;

    public final /* synthetic */ DrawFragment f$0;

    public /* synthetic */ DrawActionRunnable(DrawFragment drawFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = drawFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.$r8$classId;
        DrawFragment drawFragment = this.f$0;
        switch (i) {
            case 0:
                int i2 = DrawFragment.FLAG;
                Intrinsics.checkNotNullParameter(drawFragment, "this$0");
                AppUtils.logEventWithDefaults(drawFragment, "draw_click_exit", null, 6);
                // The runnable given to the ad call is the exit step (id 2). stopPreview on the
                // next line is called directly, not through that runnable.
                AppUtils.showRewardedAd(drawFragment, "full_back", new DrawActionRunnable(drawFragment, 2));
                drawFragment.stopPreview();
                return;
            case 1:
                int i3 = DrawFragment.FLAG;
                Intrinsics.checkNotNullParameter(drawFragment, "this$0");
                drawFragment.showImagePicker();
                return;
            default:
                int i4 = DrawFragment.FLAG;
                Intrinsics.checkNotNullParameter(drawFragment, "this$0");
                Boolean bool = new SharedPrefs(16).readFlag("is_show_dialog_exit_drawing");
                // A missing flag (null) counts as true, so the confirm dialog shows until the flag
                // is stored as false. With false, the screen navigates up at once and no dialog is
                // shown.
                if (bool == null || bool.booleanValue()) {
                    ShapeCallback shapeCallback = new ShapeCallback(drawFragment, 3);
                    ConfirmExitDialog confirmExitDialog = new ConfirmExitDialog();
                    confirmExitDialog.onExitConfirmed = shapeCallback;
                    confirmExitDialog.show(drawFragment.getChildFragmentManager(), null);
                } else {
                    AppUtils.navigateUp(drawFragment);
                }
                return;
        }
    }
}
