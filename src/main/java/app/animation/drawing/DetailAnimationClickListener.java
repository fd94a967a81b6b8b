/*
 * One click listener class serves four controls on the detail animation screen, and classId
 * chooses the action. Value 0 logs a back click and opens the exit dialog. Values 1 and 2 step the
 * frame-rate picker up or down and push the new rate to the preview view. Any other value logs the
 * animation title and frame rate, then sends the pack and rate to the drawing screen. Each binding
 * read passes through checkNotNull, which throws if the fragment's view binding is null, so clicks
 * must arrive while the view exists.
 */
package app.animation.drawing;

import android.view.View;

import com.evnelia.drawing.animation.R;
import com.evnelia.drawing.animation.model.AnimationPack;
import com.evnelia.drawing.animation.ui.createanimation.DetailAnimationFragment;

import app.ads.util.AppUtils;
import app.databinding.DetailAnimationBinding;
import draw.DrawFragmentArgs;

public final class DetailAnimationClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Only 0, 1 and 2 have their own cases, and every other value
     * runs the navigate branch.
     */
    public final int classId;
    /**
     * Supplies the binding, the animation pack and the exit dialog to every branch.
     */
    public final DetailAnimationFragment fragment;

    public DetailAnimationClickListener(DetailAnimationFragment detailTemplateFragment, int classId) {
        this.classId = classId;
        this.fragment = detailTemplateFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int classId = this.classId;
        DetailAnimationFragment fragment = this.fragment;
        switch (classId) {
            case 0:
                int defaultIndex = DetailAnimationFragment.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppUtils.logEventWithDefaults$default(fragment, "detail_animation_click_back", null, 6);
                fragment.showExitDialog();
                break;
            case 1:
                int defaultIndex2 = DetailAnimationFragment.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                androidx.viewbinding.ViewBinding binding = fragment.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                int value = ((DetailAnimationBinding) binding).fpsPicker.getValue();
                androidx.viewbinding.ViewBinding binding2 = fragment.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                // Increments only below the picker's maximum, so a press at the top does nothing.
                // Example: with max 30, value 29 becomes 30 and the preview runs at 30, while a
                // value of 30 stays unchanged.
                if (value < ((DetailAnimationBinding) binding2).fpsPicker.getMaxValue()) {
                    androidx.viewbinding.ViewBinding binding3 = fragment.getBinding();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                    int increased = value + 1;
                    ((DetailAnimationBinding) binding3).fpsPicker.setValue(increased);
                    androidx.viewbinding.ViewBinding binding4 = fragment.getBinding();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding4);
                    ((DetailAnimationBinding) binding4).animationView.setFps(increased);
                }
                break;
            case 2:
                int defaultIndex3 = DetailAnimationFragment.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                androidx.viewbinding.ViewBinding binding5 = fragment.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding5);
                int value2 = ((DetailAnimationBinding) binding5).fpsPicker.getValue();
                androidx.viewbinding.ViewBinding binding6 = fragment.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding6);
                // Mirrors the increase branch by decrementing only above the minimum. Example:
                // with min 1, value 2 becomes 1, and a press at 1 does nothing.
                if (value2 > ((DetailAnimationBinding) binding6).fpsPicker.getMinValue()) {
                    androidx.viewbinding.ViewBinding binding7 = fragment.getBinding();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding7);
                    int decreased = value2 - 1;
                    ((DetailAnimationBinding) binding7).fpsPicker.setValue(decreased);
                    androidx.viewbinding.ViewBinding binding8 = fragment.getBinding();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding8);
                    ((DetailAnimationBinding) binding8).animationView.setFps(decreased);
                }
                break;
            default:
                int defaultIndex4 = DetailAnimationFragment.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.Pair[] pairs = new kotlin.Pair[2];
                // The analytics parameters are the pack title and the picker value as a string.
                pairs[0] = new kotlin.Pair("animation", fragment.getAnimationPack().getTitle());
                androidx.viewbinding.ViewBinding binding9 = fragment.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding9);
                pairs[1] = new kotlin.Pair("fps", String.valueOf(((DetailAnimationBinding) binding9).fpsPicker.getValue()));
                AppUtils.logEventWithDefaults$default(fragment, "detail_animation_click_drawing", kotlin.collections.MapsKt.hashMapOf(pairs), 4);
                AnimationPack pack = fragment.getAnimationPack();
                androidx.viewbinding.ViewBinding binding10 = fragment.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding10);
                // The rate passed on is read from the animation view, not the picker. Branches 1
                // and 2 set both to the same value on each step.
                int fps = ((DetailAnimationBinding) binding10).animationView.getFps();
                // Packs the animation pack and the rate as DrawFragmentArgs for the drawing screen
                // destination.
                AppUtils.sendAppEvent(fragment, R.id.drawFragment, new DrawFragmentArgs(pack, fps).toBundle());
                break;
        }
    }
}
