/*
 * Holds deferred actions for PreviewFragment, selected by an index. Index 0 logs a detail
 * back-click, stops the preview animation view and navigates up. Any other index packs the
 * fragment's current animation pack and frame rate into DrawFragmentArgs and navigates to the
 * drawing screen with that bundle. PreviewClickListener builds the second kind with index 1 and
 * hands it to a rewarded-ad request.
 */
package app.animation.screens;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.evnelia.drawing.animation.R;
import com.evnelia.drawing.animation.model.AnimationPack;
import com.evnelia.drawing.animation.ui.PreviewFragment;

import d9.FragmentPreviewBinding;

import draw.DrawFragmentArgs;

import app.ads.util.AppUtils;

import com.evnelia.drawing.animation.ui.NavExtensionsKt;

/**
 * A Runnable used for handling back and drawing actions within the PreviewFragment.
 */
public final class PreviewActionRunnable implements Runnable {
    public final int $case_index;
    public final PreviewFragment fragment;

    public PreviewActionRunnable(PreviewFragment previewFragment, int i) {
        this.$case_index = i;
        this.fragment = previewFragment;
    }

    @Override
    public final void run() {
        switch (this.$case_index) {
            case 0:
                int i = PreviewFragment.DEFAULT_VALUE;
                PreviewFragment previewFragment = this.fragment;
                AppUtils.logEventWithDefaults(previewFragment, "detail_animation_click_back", null, 6);
                FragmentPreviewBinding viewBinding = previewFragment.getBinding();
                // Playback is stopped before leaving, so the preview view does not keep animating
                // across the navigation.
                viewBinding.animationViewPreview.stopAnimation();
                AppUtils.navigateUp(previewFragment);
                break;
            default:
                int i2 = PreviewFragment.DEFAULT_VALUE;
                PreviewFragment previewFragment2 = this.fragment;
                // Reads animationPack.getValue() when the runnable runs, not when it was
                // constructed, and casts the result to AnimationPack.
                Bundle bundle = new DrawFragmentArgs((AnimationPack) previewFragment2.animationPack.getValue(), previewFragment2.frameRate).toBundle();
                FragmentActivity activity = previewFragment2.getActivity();
                // Navigation happens only while the fragment has an activity; any exception from
                // the navigation call is printed and swallowed.
                if (activity != null) {
                    try {
                        NavExtensionsKt.neDraw(androidx.navigation.fragment.NavHostFragment.findNavController(previewFragment2), bundle);
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
                break;
        }
    }
}
