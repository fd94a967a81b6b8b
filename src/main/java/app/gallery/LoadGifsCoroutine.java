/*
 * Lists the files in the app's private DrawAnimation/Gifs folder, sorts them with
 * SortComparator(11) and posts the sorted File list to projectsLiveData.
 * AnimationViewModel.loadGifs launches it on the IO dispatcher.
 */
package app.gallery;

import android.content.Context;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import app.data.ContextHolder;

import kotlin.Unit;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;

import app.sorting.SortComparator;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import androidx.lifecycle.MutableLiveData;

import java.io.File;

public final class LoadGifsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AnimationViewModel viewModel;

    public LoadGifsCoroutine(AnimationViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadGifsCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((LoadGifsCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);


        MutableLiveData liveData = viewModel.projectsLiveData;
        ContextHolder repository = (ContextHolder) viewModel.repository;

        Context context = repository.context;
        // Fails before any folder is touched if the repository holds no context.
        Intrinsics.checkNotNullParameter(context, "context");
        String gifsPath = context.getFilesDir().getAbsolutePath() + "/DrawAnimation/Gifs";
        File folder = new File(gifsPath);
        // The folder is created when absent, so the listing below runs on an existing, possibly
        // empty, directory.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File[] files = (new File(folder.getAbsolutePath())).listFiles();

        // listFiles returns null when the path is not a readable directory. That case becomes an
        // empty list, so a list is always posted.
        Iterable<File> iterable = (Iterable<File>) (files != null ? ArraysKt.asList(files) : EmptyList.INSTANCE);

        // postValue hands the list to the main thread. If two loads post before it runs, observers
        // see only the later list.
        liveData.postValue(CollectionsKt.sortedWith(iterable, new SortComparator(11)));

        return Unit.INSTANCE;
    }
}
