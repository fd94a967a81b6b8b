package app.gallery;

import com.evnelia.drawing.animation.MainApplication;

import coroutines.context.Continuation;

import runtime.CoroutineHelpers;
import runtime.Intrinsics;

import storage.ContextHolder;

import core.Unit;

import coroutines.CoroutineScope;

import suspending.SuspendLambda;

import callbacks.FrameSelectCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads one image per frame file of folderPath through Glide and hands all of them to
 * folderImagesLiveData together.
 */
public final class LoadFolderImagesCoroutine extends SuspendLambda implements FrameSelectCallback {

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
        CoroutineHelpers.throwOnFailure(result);

        List<File> additionalItems = ((ContextHolder) viewModel.repository).getProjectFrames(folderPath);

        List<Object> folderImages = new ArrayList<>();
        for (File file : additionalItems) {

            // MainApplication.instance must be set before this runs; otherwise checkNotNull
            // throws.
            MainApplication context = MainApplication.instance;
            Intrinsics.checkNotNull(context);
            // Each load is waited on with get() before the next one starts, so folderImages keeps
            // the order of additionalItems.
            Object image = com.bumptech.glide.b_2.b(context)
                    .f(context)
                    .e()
                    .A(file.getPath())
                    .B().get();
            Intrinsics.checkNotNullExpressionValue(image, "get(...)");
            folderImages.add(image);

        }
        viewModel.folderImagesLiveData.k(folderImages);

        return Unit.INSTANCE;
    }
}
