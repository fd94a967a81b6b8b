/*
 * Handles back navigation for ListAnimationPackFragment: it logs a list back-click event and then
 * navigates up. The two branches of the index switch contain the same statements, so every index
 * value produces the same log event followed by the same navigation.
 */
package app.animation.screens;

import com.evnelia.drawing.animation.ui.ListAnimationPackFragment;

import app.ads.util.AppUtils;

/**
 * A runnable that handles back navigation from the animation pack list.
 */
public final class ListAnimationBackAction implements Runnable {
    /**
     * Any int is accepted; 0 takes the first case and every other value takes the default, with
     * identical results.
     */
    public final int $case_index;
    public final ListAnimationPackFragment fragment;

    public ListAnimationBackAction(ListAnimationPackFragment listAnimationPackFragment, int i) {
        this.$case_index = i;
        this.fragment = listAnimationPackFragment;
    }

    @Override
    public final void run() {
        switch (this.$case_index) {
            case 0:
                int i = ListAnimationPackFragment.DEFAULT_VALUE;
                ListAnimationPackFragment listAnimationPackFragment = this.fragment;
                // Fails fast on a null fragment before the event is logged.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listAnimationPackFragment, "this$0");
                AppUtils.logEventWithDefaults(listAnimationPackFragment, "list_animation_click_back", null, 6);
                AppUtils.navigateUp(listAnimationPackFragment);
                break;
            default:
                int i2 = ListAnimationPackFragment.DEFAULT_VALUE;
                ListAnimationPackFragment listAnimationPackFragment2 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listAnimationPackFragment2, "this$0");
                AppUtils.logEventWithDefaults(listAnimationPackFragment2, "list_animation_click_back", null, 6);
                AppUtils.navigateUp(listAnimationPackFragment2);
                break;
        }
    }
}
