package app.gallery;

import com.evnelia.drawing.animation.MainApplication;

import coroutines.context.Continuation;

import runtime.CoroutineHelpers;
import runtime.Intrinsics;

import core.Unit;

import coroutines.CoroutineScope;

import suspending.SuspendLambda;

import images.ImageBinder;

import callbacks.FrameSelectCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one thumbnail per path, in order, and hands the whole list to thumbnailsLiveData only
 * after every load has finished.
 */
public final class LoadThumbnailBitmapsCoroutine extends SuspendLambda implements FrameSelectCallback {

    public final List<String> paths;
    public final DrawViewModel viewModel;

    public LoadThumbnailBitmapsCoroutine(List<String> paths, DrawViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.paths = paths;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadThumbnailBitmapsCoroutine(paths, viewModel, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((LoadThumbnailBitmapsCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineHelpers.throwOnFailure(result);

        List<Object> thumbnailList = new ArrayList<>();
        for (String path : paths) {

                // MainApplication.instance must be set; otherwise checkNotNull throws before any
                // load starts.
                MainApplication context = MainApplication.instance;
                Intrinsics.checkNotNull(context);
                // Any load failure propagates out of the method, so thumbnailsLiveData is not
                // updated for that run.
                Object thumbnail = com.bumptech.glide.b_2.b(context)
                        .f(context)
                        .e()
                        .A(ImageBinder.fromPath(path))
                        .B().get();
                thumbnailList.add(thumbnail);

        }

        viewModel.thumbnailsLiveData.k(thumbnailList);
        return Unit.INSTANCE;
    }
}
