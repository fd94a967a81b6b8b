package app.animation.drawing;

import com.evnelia.drawing.animation.ui.component.AnimationView;
import com.evnelia.drawing.animation.ui.createanimation.DrawFragment;

import java.util.List;

import app.databinding.DrawFragmentBinding;

/**
 * Coroutine body that loads a frame list into the draw screen's animation view and starts
 * playback.
 */
public final class SetFrameListTask extends qk.i_2 implements xk.c_2 {
    public final DrawFragment fragment;
    public final List frames;

    public SetFrameListTask(DrawFragment fragment, List frames, ok.g_2 continuation) {
        this.fragment = fragment;
        this.frames = frames;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetFrameListTask lambda = (SetFrameListTask) l((nn.z_2) obj, (ok.g_2) obj2);
        kk.x_2 unit = kk.x_2.a;
        lambda.n(unit);
        return unit;
    }

    @Override
    public final ok.g_2 l(Object obj, ok.g_2 continuation) {
        return new SetFrameListTask(this.fragment, this.frames, continuation);
    }

    @Override
    public final Object n(Object obj) {
        pk.a_2 coroutineSingleton = pk.a_2.COROUTINE_SUSPENDED;
        dd.i0_2.k0(obj);
        int defaultIndex = DrawFragment.DEFAULT_INDEX;
        DrawFragment fragment = this.fragment;
        // The binding is reread before each step, and each step is skipped when the binding or
        // view is null, so running after the view is gone does nothing.
        DrawFragmentBinding binding = (DrawFragmentBinding) fragment.binding;
        AnimationView animationView = binding != null ? binding.animationView : null;
        if (animationView != null) {
            animationView.setListFrame(this.frames);
        }
        // Playback starts only after the new list is set, so it runs on these frames.
        DrawFragmentBinding binding2 = (DrawFragmentBinding) fragment.binding;
        AnimationView animationView2 = binding2 != null ? binding2.animationView : null;
        if (animationView2 != null) {
            animationView2.startAnimation();
        }
        return kk.x_2.a;
    }
}
