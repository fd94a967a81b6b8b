/*
 * Coroutine body that finishes loading on the create screen. It hides the loading overlay, gives
 * the frame list to the animation view and starts playback. Each of the three steps re-reads the
 * fragment's binding and is skipped if that binding is null, so a destroyed view turns the task
 * into a no-op. invoke builds a fresh copy through l and runs n directly with the unit value.
 */
package app.animation.drawing;

import android.view.View;

import com.evnelia.drawing.animation.ui.component.AnimationView;
import com.evnelia.drawing.animation.ui.createanimation.CreateAnimationFragment;

import java.util.List;

import app.databinding.CreateAnimationBinding;

public final class ShowFramesTask extends qk.i_2 implements xk.c_2 {
    public final CreateAnimationFragment fragment;
    /**
     * Passed unchanged to setListFrame; this task neither copies nor inspects it.
     */
    public final List frames;

    public ShowFramesTask(CreateAnimationFragment fragment, List framelist, ok.g_2 continuation) {
        this.fragment = fragment;
        this.frames = framelist;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowFramesTask lambda = (ShowFramesTask) l((nn.z_2) obj, (ok.g_2) obj2);
        kk.x_2 unit = kk.x_2.a;
        lambda.n(unit);
        return unit;
    }

    @Override
    public final ok.g_2 l(Object obj, ok.g_2 continuation) {
        return new ShowFramesTask(this.fragment, this.frames, continuation);
    }

    @Override
    public final Object n(Object obj) {
        pk.a_2 coroutineSingleton = pk.a_2.COROUTINE_SUSPENDED;
        dd.i0_2.k0(obj);
        int defaultIndex = CreateAnimationFragment.DEFAULT_INDEX;
        CreateAnimationFragment fragment = this.fragment;
        CreateAnimationBinding binding = (CreateAnimationBinding) fragment.binding;
        View loadingView = binding != null ? binding.loadingView : null;
        if (loadingView != null) {
            // 8 is View.GONE, so the overlay leaves the layout before the frames appear.
            loadingView.setVisibility(8);
        }
        CreateAnimationBinding binding2 = (CreateAnimationBinding) fragment.binding;
        AnimationView animationView = binding2 != null ? binding2.animationView : null;
        if (animationView != null) {
            // Frames are set before startAnimation is called, so playback begins on this list.
            animationView.setListFrame(this.frames);
        }
        CreateAnimationBinding binding3 = (CreateAnimationBinding) fragment.binding;
        AnimationView animationView2 = binding3 != null ? binding3.animationView : null;
        if (animationView2 != null) {
            animationView2.startAnimation();
        }
        return kk.x_2.a;
    }
}
