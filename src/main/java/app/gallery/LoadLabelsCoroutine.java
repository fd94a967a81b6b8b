package app.gallery;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import app.data.ContextHolder;

import items.NameItem;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the same source as LoadNamesCoroutine: repository names become unselected NameItem entries,
 * delivered here to labelsLiveData.
 */
public final class LoadLabelsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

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
        ResultKt.throwOnFailure(result);
        Iterable<String> labels = (Iterable<String>) ((ContextHolder)viewModel.repository).getNames();
        List<NameItem> labelList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(labels, 10));
        // Items follow the order of getNames, and duplicate names are kept.
        for (String label : labels)
            labelList.add(new NameItem(label, false));

        viewModel.labelsLiveData.postValue(labelList);
        return Unit.INSTANCE;
    }
}
