package app.gallery;

import android.content.Context;

import coroutines.context.Continuation;

import runtime.CoroutineHelpers;
import runtime.Intrinsics;

import storage.ContextHolder;

import core.Unit;

import collections.ArrayUtils;
import collections.EmptyList;
import collections.ListUtils;

import coroutines.CoroutineScope;

import sorting.FileComparator;

import suspending.SuspendLambda;

import callbacks.FrameSelectCallback;

import androidx.lifecycle.f0_2;

import java.io.File;

/**
 * Lists the files in the app's DrawAnimation/Gifs folder, sorted, into projectsLiveData.
 */
public final class LoadGifsCoroutine extends SuspendLambda implements FrameSelectCallback {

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
        CoroutineHelpers.throwOnFailure(result);


        f0_2 liveData = viewModel.projectsLiveData;
        ContextHolder repository = (ContextHolder) viewModel.repository;

        Context context = repository.context;
        Intrinsics.checkNotNullParameter(context, "context");
        String gifsPath = context.getFilesDir().getAbsolutePath() + "/DrawAnimation/Gifs";
        File folder = new File(gifsPath);
        // Creating the folder first means a fresh install yields an empty list. The result of
        // mkdirs is not checked.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File[] files = (new File(folder.getAbsolutePath())).listFiles();

        // listFiles returns null when the path is not a readable directory, and that case becomes
        // an empty list.
        Iterable<File> iterable = (Iterable<File>) (files != null ? ArrayUtils.asList(files) : EmptyList.INSTANCE);

        liveData.k(ListUtils.sortedWith(new FileComparator(11), iterable));

        return Unit.INSTANCE;
    }
}
