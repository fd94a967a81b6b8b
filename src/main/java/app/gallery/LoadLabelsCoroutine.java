/*
 * Turns the repository's names into NameItem entries, each created with false. It passes the
 * finished list to the view model's labelsLiveData through k.
 */
package app.gallery;

import coroutines.context.Continuation;

import runtime.CoroutineHelpers;

import storage.ContextHolder;

import items.NameItem;

import core.Unit;

import collections.ListMapper;

import coroutines.CoroutineScope;

import suspending.SuspendLambda;

import callbacks.FrameSelectCallback;

import java.util.ArrayList;
import java.util.List;

public final class LoadLabelsCoroutine extends SuspendLambda implements FrameSelectCallback {

    public final DrawViewModel viewModel;

    public LoadLabelsCoroutine(DrawViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadLabelsCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((LoadLabelsCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineHelpers.throwOnFailure(result);
        // The repository must be a ContextHolder at runtime, otherwise the cast throws before
        // anything is passed on.
        Iterable<String> labels = (Iterable<String>) ((ContextHolder)viewModel.repository).getNames();
        List<NameItem> labelList = new ArrayList<>(ListMapper.collectionSizeOrDefault(labels, 10));
        // The entries keep the order in which the repository returns the names, and an empty name
        // list passes an empty list.
        for (String label : labels)
            labelList.add(new NameItem(label, false));

        viewModel.labelsLiveData.k(labelList);
        return Unit.INSTANCE;
    }
}
