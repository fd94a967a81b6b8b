/*
 * Coroutine body that hands a list of frames to the draw screen's preview animation view and
 * starts playback. Each binding read is null-checked, so the task does nothing instead of throwing
 * if the fragment's view is gone. invoke copies the task through create and runs the body directly
 * with Unit, and the body never suspends.
 */
package app.animation.drawing;

import com.evnelia.drawing.animation.ui.component.AnimationView;
import com.evnelia.drawing.animation.ui.createanimation.DrawFragment;

import java.util.List;

import databinding.DrawFragmentBinding;

public final class SetFrameListTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DrawFragment fragment;
    /**
     * Raw list passed unchanged to AnimationView.setListFrame, which sets what its elements must
     * be.
     */
    public final List frames;

    public SetFrameListTask(DrawFragment fragment, List frames, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.frames = frames;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetFrameListTask lambda = (SetFrameListTask) create(obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SetFrameListTask(this.fragment, this.frames, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingleton = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        int defaultIndex = DrawFragment.DEFAULT_INDEX;
        DrawFragment fragment = this.fragment;
        DrawFragmentBinding binding = fragment.getBinding();
        // The binding is null once the view is destroyed. animationView is then null and the
        // frames are dropped.
        AnimationView animationView = binding != null ? binding.animationViewPreview : null;
        if (animationView != null) {
            animationView.setListFrame(this.frames);
        }
        // Frames are set before startAnimation is called, so playback starts on the new list.
        DrawFragmentBinding binding2 = fragment.getBinding();
        AnimationView animationView2 = binding2 != null ? binding2.animationViewPreview : null;
        if (animationView2 != null) {
            animationView2.startAnimation();
        }
        return kotlin.Unit.INSTANCE;
    }
}
