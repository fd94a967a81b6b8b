/*
 * Suspend lambda in Kotlin's compiled shape: invoke builds a fresh copy bound to the given
 * continuation through create and runs invokeSuspend on it. invokeSuspend never suspends; it
 * finishes in one pass and returns Unit.
 */
package app.createproject.actions;

import com.evnelia.drawing.animation.ui.component.AnimationView;
import com.evnelia.drawing.animation.ui.createproject.CreateProjectFragment;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import databinding.CreateProjectBinding;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine that updates the animation view with the list of loaded frames.
 */
public final class FrameListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CreateProjectFragment fragment;
    public final List frames;

    public FrameListCoroutine(CreateProjectFragment fragment, List frames, Continuation continuation) {
        // Arity 2 matches Function2, whose arguments are the scope and the continuation.
        super(2, continuation);
        this.fragment = fragment;
        this.frames = frames;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The scope is cast but create ignores it; only the continuation is carried into the new
        // instance.
        return ((FrameListCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FrameListCoroutine(fragment, frames, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume result is a failure, its exception is rethrown before any view is touched.
        ResultKt.throwOnFailure(result);

        int defaultValue = CreateProjectFragment.INITIAL_INDEX;
        CreateProjectBinding binding = CreateProjectFragment.getBinding(fragment);
        if (binding != null) {
            AnimationView animationView = binding.animationViewPreview;
            if (animationView != null) {
                // The frames must be set before startAnimation below, so the animation plays the
                // new list.
                animationView.setListFrame(frames);
            }
        }
        // The binding is fetched again, so a null binding or view at either point skips only that
        // step.
        CreateProjectBinding binding2 = CreateProjectFragment.getBinding(fragment);
        if (binding2 != null) {
            AnimationView animationView = binding2.animationViewPreview;
            if (animationView != null) {
                animationView.startAnimation();
            }
        }

        return Unit.INSTANCE;
    }
}
