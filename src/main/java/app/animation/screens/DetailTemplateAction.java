/*
 * Runs one of four back-navigation behaviours for a DetailTemplateFragment, chosen by an integer
 * index fixed at construction. Indices 0 and 1 log a back-click event and pass a new instance of
 * this same class, with index 3 or 2 respectively, as the follow-up action of a rewarded-ad
 * request. Index 2 only navigates up. Index 3, or any other value, empties the pack adapter's list
 * and then navigates up.
 */
package app.animation.screens;

import app.ui.adapter.AnimationPackAdapter2;

import com.evnelia.drawing.animation.ui.DetailTemplateFragment;

import app.ads.util.AppUtils;


/**
 * A unified action wrapper to handle various runnable actions with context.
 */
public final class DetailTemplateAction implements Runnable {
    /**
     * Branch selector read on every run; 0, 1 and 2 have their own cases and every other value
     * falls to the default branch.
     */
    public final int $case_index;
    public final DetailTemplateFragment fragment;

    public DetailTemplateAction(DetailTemplateFragment detailTemplateFragment, int i) {
        this.$case_index = i;
        this.fragment = detailTemplateFragment;
    }

    @Override
    public final void run() {
        switch (this.$case_index) {
            case 0:
                int i = DetailTemplateFragment.DEFAULT_VALUE;
                DetailTemplateFragment detailTemplateFragment = this.fragment;
                // Throws at once if the fragment reference is null, before any event is logged.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detailTemplateFragment, "this$0");
                AppUtils.logEventWithDefaults(detailTemplateFragment, "list_animation_click_back", null, 6);
                // The follow-up is built with index 3, so it reaches the default branch and clears
                // the adapter list before leaving.
                AppUtils.showRewardedAd(detailTemplateFragment, "full_back", new DetailTemplateAction(detailTemplateFragment, 3));
                break;
            case 1:
                int i2 = DetailTemplateFragment.DEFAULT_VALUE;
                DetailTemplateFragment detailTemplateFragment2 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detailTemplateFragment2, "this$0");
                AppUtils.logEventWithDefaults(detailTemplateFragment2, "list_animation_click_back", null, 6);
                // Unlike case 0, the follow-up uses index 2, which navigates up without touching
                // the adapter list.
                AppUtils.showRewardedAd(detailTemplateFragment2, "full_back", new DetailTemplateAction(detailTemplateFragment2, 2));
                break;
            case 2:
                int i3 = DetailTemplateFragment.DEFAULT_VALUE;
                DetailTemplateFragment detailTemplateFragment3 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detailTemplateFragment3, "this$0");
                AppUtils.navigateUp(detailTemplateFragment3);
                break;
            default:
                int i4 = DetailTemplateFragment.DEFAULT_VALUE;
                DetailTemplateFragment detailTemplateFragment4 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detailTemplateFragment4, "this$0");
                ((AnimationPackAdapter2) detailTemplateFragment4.packAdapter()).submitList(java.util.Collections.emptyList());
                // Runs after submitList(emptyList()) on the line above, so the pack adapter has
                // already been given an empty list when navigation happens.
                AppUtils.navigateUp(detailTemplateFragment4);
                break;
        }
    }
}
