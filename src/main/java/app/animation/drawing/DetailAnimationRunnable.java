/*
 * Runnable for the detail animation screen, with classId choosing between two jobs. Value 0
 * subscribes to the settings view model's preview bitmaps, bound to the fragment's view lifecycle,
 * so delivery stops when the view is destroyed. Any other value logs a back click and shows the
 * exit dialog, the same action as branch 0 of DetailAnimationClickListener.
 */
package app.animation.drawing;

import com.evnelia.drawing.animation.ui.createanimation.DetailAnimationFragment;

import app.ads.util.AppUtils;
import app.datastore.CaseLambda;
import app.gallery.DrawViewModel;
import observers.ObserverWrapper;

public final class DetailAnimationRunnable implements Runnable {
    /**
     * Only 0 selects the observe branch, and every other value selects the back branch.
     */
    public final int classId;
    public final DetailAnimationFragment fragment;

    public DetailAnimationRunnable(DetailAnimationFragment detailTemplateFragment, int classId) {
        this.classId = classId;
        this.fragment = detailTemplateFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int classId = this.classId;
        DetailAnimationFragment detailAnimationFragment = this.fragment;
        switch (classId) {
            case 0:
                int defaultIndex = DetailAnimationFragment.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detailAnimationFragment, "this$0");
                // getViewLifecycleOwner throws when the fragment has no view, so this must run
                // while the view exists. Each emission is handed to the CaseLambda wrapped around
                // this fragment.
                detailAnimationFragment.getSettingsViewModel().getPreviewBitmaps().observe(detailAnimationFragment.getViewLifecycleOwner(), new ObserverWrapper(14, (kotlin.jvm.functions.Function1) new CaseLambda(detailAnimationFragment, 20)));
                break;
            default:
                int defaultIndex2 = DetailAnimationFragment.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detailAnimationFragment, "this$0");
                AppUtils.logEventWithDefaults$default(detailAnimationFragment, "detail_animation_click_back", null, 6);
                detailAnimationFragment.showExitDialog();
                break;
        }
    }
}
