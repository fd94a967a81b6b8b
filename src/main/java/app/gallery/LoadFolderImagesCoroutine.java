/*
 * Loads every frame file of one project as a bitmap and posts the list to folderImagesLiveData.
 * MainViewModel.loadProject launches it on the IO dispatcher, with the project name as folderPath.
 * The repository lists the files through getProjectFrames, and each one is decoded in turn by
 * blocking on the Glide future. The post therefore happens once, after all frames are decoded.
 */
package app.gallery;

import android.content.Context;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import app.data.ContextHolder;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class LoadFolderImagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String folderPath;
    public final MainViewModel viewModel;

    public LoadFolderImagesCoroutine(MainViewModel viewModel, String folderPath, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.folderPath = folderPath;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadFolderImagesCoroutine(viewModel, folderPath, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((LoadFolderImagesCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // The repository must be a ContextHolder at runtime, otherwise the cast throws before
        // anything is loaded.
        List<File> additionalItems = ((ContextHolder) viewModel.repository).getProjectFrames(folderPath);

        List<Object> folderImages = new ArrayList<>();
        for (File file : additionalItems) {

            // The repository's context (the application) serves Glide off the main thread.
            Context context = ((ContextHolder) viewModel.repository).context;
            Intrinsics.checkNotNull(context);
            Object image;
            // Memory and disk caching are both off, so every open decodes the file afresh. Any
            // load failure is rethrown and ends the coroutine before the post, so observers keep
            // their previous value.
            try {
            image = com.bumptech.glide.Glide.with(context)
                    .asBitmap().skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                    .load(file.getPath())
                    .submit().get();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            Intrinsics.checkNotNullExpressionValue(image, "get(...)");
            // The bitmaps keep the order of the repository's file list.
            folderImages.add(image);

        }
        viewModel.folderImagesLiveData.postValue(folderImages);

        return Unit.INSTANCE;
    }
}
