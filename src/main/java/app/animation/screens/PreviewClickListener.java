package app.animation.screens;

import android.view.View;

import com.evnelia.drawing.animation.model.AnimationPack;
import com.evnelia.drawing.animation.ui.PreviewFragment;

import app.animation.binding.ShapeCallback;

import kk.i_2;

import lk.z_2;

import app.ads.util.AppUtils;

import r2.a_2;

/**
 * A View.OnClickListener that holds a reference to the PreviewFragment.
 */
public final class PreviewClickListener implements View.OnClickListener {
    /**
     * 0 sends the user to drawing through an ad. Any other value goes back.
     */
    public final int $case_index;
    public final PreviewFragment fragment;

    public PreviewClickListener(PreviewFragment previewFragment, int i) {
        this.$case_index = i;
        this.fragment = previewFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$case_index) {
            case 0:
                int i = PreviewFragment.DEFAULT_VALUE;
                PreviewFragment previewFragment = this.fragment;
                dd.g_2.o(previewFragment, "this$0");
                // The two event parameters are the pack title and the frame rate as text. For
                // example, a frameRate of 12 is sent as "12".
                i_2[] pairArr = new i_2[2];
                pairArr[0] = new i_2("animation", ((AnimationPack) previewFragment.animationPack.getValue()).getTitle());
                String valueOf = String.valueOf(previewFragment.frameRate);
                pairArr[1] = new i_2("fps", valueOf);
                AppUtils.logEventWithDefaults(previewFragment, "detail_animation_click_drawing", z_2.U(pairArr), 4);
                // The drawing screen opens only from PreviewActionRunnable's default branch, which
                // is passed as the ad's continuation.
                AppUtils.showRewardedAd(previewFragment, "full_draw", new PreviewActionRunnable(previewFragment, 1));
                break;
            // These steps match PreviewActionRunnable case 0 exactly, so keep the two in step.
            default:
                int i2 = PreviewFragment.DEFAULT_VALUE;
                PreviewFragment previewFragment2 = this.fragment;
                dd.g_2.o(previewFragment2, "this$0");
                AppUtils.logEventWithDefaults(previewFragment2, "detail_animation_click_back", null, 6);
                a_2 viewBinding = previewFragment2.binding;
                dd.g_2.l(viewBinding);
                ((ShapeCallback) viewBinding).listener.notifyChanged();
                AppUtils.navigateUp(previewFragment2);
                break;
        }
    }
}
