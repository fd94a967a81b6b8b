/*
 * Suspend lambda with the same create, invoke and invokeSuspend shape as the other coroutines
 * here. invokeSuspend sets the toolbar title to the stored name in one pass and returns Unit
 * without suspending.
 */
package app.createproject.actions;

import com.evnelia.drawing.animation.ui.createproject.CreateProjectFragment;
import com.google.android.material.textview.MaterialTextView;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine that updates the project name text view.
 */
public final class ProjectNameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CreateProjectFragment fragment;
    public final String name;

    public ProjectNameCoroutine(CreateProjectFragment fragment, String name, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.name = name;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ProjectNameCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call makes a new instance with the same fragment and name; only the continuation
        // differs.
        return new ProjectNameCoroutine(fragment, name, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the title is set. The binding and toolbar are
        // not null-checked, so a null binding throws instead of being skipped as in
        // FrameListCoroutine.
        ResultKt.throwOnFailure(result);

        ((MaterialTextView) CreateProjectFragment.getBinding(fragment).toolbar.titleView).setText(name);

        return Unit.INSTANCE;
    }
}
