/*
 * Reads the repository's items through loadItems and passes that list unchanged to the list
 * screen's listLiveData through k. create builds a fresh instance around the same ListViewModel,
 * and invoke runs the body once.
 */
package app.gallery;

import coroutines.context.Continuation;

import runtime.CoroutineHelpers;

import storage.ContextHolder;

import core.Unit;

import coroutines.CoroutineScope;

import suspending.SuspendLambda;

import callbacks.FrameSelectCallback;

import java.util.List;

public final class LoadListCoroutine extends SuspendLambda implements FrameSelectCallback {
    
    public final ListViewModel viewModel;

    public LoadListCoroutine(ListViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadListCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((LoadListCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineHelpers.throwOnFailure(result);
        // The cast requires the repository to be a ContextHolder at runtime. If it is not, the
        // coroutine fails and nothing reaches listLiveData.
        List data = ((ContextHolder)viewModel.repository).loadItems();
        viewModel.listLiveData.k(data);
        return Unit.INSTANCE;
    }
}
