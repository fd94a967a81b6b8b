/*
 * Handles clicks on PreviewFragment's buttons, selected by an index. Index 0 logs a drawing-click
 * event tagged with the pack title and frame rate. It then requests a rewarded ad and passes
 * PreviewActionRunnable with index 1, the branch that opens the drawing screen. Any other index
 * repeats PreviewActionRunnable's back steps directly: log, stop the preview animation, navigate
 * up.
 */
package app.animation.screens;

import android.view.View;

import com.evnelia.drawing.animation.model.AnimationPack;
import com.evnelia.drawing.animation.ui.PreviewFragment;

import d9.FragmentPreviewBinding;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import app.ads.util.AppUtils;


/**
 * A View.OnClickListener that holds a reference to the PreviewFragment.
 */
public final class PreviewClickListener implements View.OnClickListener {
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
                Pair[] pairArr = new Pair[2];
                // Event parameters are passed as pairs: the pack title under "animation" and the
                // frame rate, turned into text by String.valueOf, under "fps".
                pairArr[0] = new Pair("animation", ((AnimationPack) previewFragment.animationPack.getValue()).getTitle());
                String valueOf = String.valueOf(previewFragment.frameRate);
                pairArr[1] = new Pair("fps", valueOf);
                AppUtils.logEventWithDefaults(previewFragment, "detail_animation_click_drawing", MapsKt.mapOf(pairArr), 4);
                // Navigation to the drawing screen is not done here; it is in the runnable handed
                // to showRewardedAd.
                AppUtils.showRewardedAd(previewFragment, "full_draw", new PreviewActionRunnable(previewFragment, 1));
                break;
            default:
                int i2 = PreviewFragment.DEFAULT_VALUE;
                PreviewFragment previewFragment2 = this.fragment;
                AppUtils.logEventWithDefaults(previewFragment2, "detail_animation_click_back", null, 6);
                FragmentPreviewBinding viewBinding = previewFragment2.getBinding();
                viewBinding.animationViewPreview.stopAnimation();
                AppUtils.navigateUp(previewFragment2);
                break;
        }
    }
}
