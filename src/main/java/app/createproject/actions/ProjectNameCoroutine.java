package app.createproject.actions;

import com.evnelia.drawing.animation.ui.createproject.CreateProjectFragment;
import com.google.android.material.textview.MaterialTextView;

import async.CoroutineScope;

import coroutines.context.Continuation;

import core.Unit;

import functions.FrameSelectCallback;

import intrinsics.CoroutineState;

import stdlib.Results;

import suspending.SuspendLambda;

/**
 * Coroutine that updates the project name text view.
 */
public final class ProjectNameCoroutine extends SuspendLambda implements FrameSelectCallback {

    /**
     * Captured name that is written to the toolbar title.
     */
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
        // create copies the captured name into a new instance for each run, and the scope argument
        // is not used.
        return new ProjectNameCoroutine(fragment, name, continuation);
    }

    /**
     * Unlike FrameListCoroutine, the binding is not null-checked here, so this must run while the
     * fragment's view exists.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        Results.throwOnFailure(result);

        ((MaterialTextView) CreateProjectFragment.getBinding(fragment).toolbar.titleView).setText(name);

        return Unit.INSTANCE;
    }
}
