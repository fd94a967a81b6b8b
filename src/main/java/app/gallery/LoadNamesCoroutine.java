/*
 * Builds one NameItem per repository name, each created with false, and posts the list to
 * namesLiveData. MainViewModel.loadNames launches it on the IO dispatcher, and getShapeNames
 * exposes the same holder.
 */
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

public final class LoadNamesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainViewModel viewModel;

    public LoadNamesCoroutine(MainViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadNamesCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((LoadNamesCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // The cast needs the repository to be a ContextHolder at runtime.
        Iterable<String> names = (Iterable<String>) ((ContextHolder) viewModel.repository).getNames();
        // collectionSizeOrDefault presizes the list to the names' size when they form a
        // Collection, and to 10 otherwise.
        ArrayList<NameItem> nameItemList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(names, 10));

        for (String string : names)
            nameItemList.add(new NameItem(string, false));

        // The list is posted once, after the loop, so observers never see it half-built.
        viewModel.namesLiveData.postValue(nameItemList);

        return Unit.INSTANCE;
    }
}
