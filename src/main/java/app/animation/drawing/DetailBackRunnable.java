/*
 * Runnable for the setup template screen that logs a back click under
 * "detail_animation_click_back" and then navigates up. Both branches of the classId switch run the
 * same two calls, so every classId value behaves the same way.
 */
package app.animation.drawing;

import com.evnelia.drawing.animation.ui.createanimation.SetupTemplateAnimationFragment;

import app.ads.util.AppUtils;

public final class DetailBackRunnable implements Runnable {
    /**
     * Only 0 has its own case, and every value ends in the same log-then-navigateUp sequence.
     */
    public final int classId;
    public final SetupTemplateAnimationFragment fragment;

    public DetailBackRunnable(SetupTemplateAnimationFragment setupTemplateFragment, int classId) {
        this.classId = classId;
        this.fragment = setupTemplateFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int classId = this.classId;
        SetupTemplateAnimationFragment setupTemplateAnimationFragment = this.fragment;
        switch (classId) {
            case 0:
                int defaultValue = SetupTemplateAnimationFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(setupTemplateAnimationFragment, "this$0");
                // The event is logged before navigateUp, while this fragment is still the current
                // destination.
                AppUtils.logEventWithDefaults$default(setupTemplateAnimationFragment, "detail_animation_click_back", null, 6);
                AppUtils.navigateUp(setupTemplateAnimationFragment);
                break;
            default:
                int defaultValue2 = SetupTemplateAnimationFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(setupTemplateAnimationFragment, "this$0");
                AppUtils.logEventWithDefaults$default(setupTemplateAnimationFragment, "detail_animation_click_back", null, 6);
                AppUtils.navigateUp(setupTemplateAnimationFragment);
                break;
        }
    }
}
