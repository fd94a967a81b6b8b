package app.gallery;

import com.evnelia.drawing.animation.MainApplication;

import coroutines.context.Continuation;

import runtime.CoroutineHelpers;
import runtime.Intrinsics;

import core.Unit;

import collections.ArrayUtils;
import collections.EmptyList;

import coroutines.CoroutineScope;

import suspending.SuspendLambda;

import options.ImageOptions;

import callbacks.FrameSelectCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads every file in folderPath as an image and hands the list to savedLiveData. It then deletes
 * the folder and its contents.
 */
public final class LoadAndClearFolderCoroutine extends SuspendLambda implements FrameSelectCallback {

    public final String folderPath;
    public final MainViewModel viewModel;

    public LoadAndClearFolderCoroutine(MainViewModel viewModel, String folderPath, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.folderPath = folderPath;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadAndClearFolderCoroutine(viewModel, folderPath, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((LoadAndClearFolderCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineHelpers.throwOnFailure(result);

        List filteredFiles = EmptyList.INSTANCE;
        try {
            // Every child is loaded in listing order, and nothing filters by name or type.
            File[] children = new File(folderPath).listFiles();
            if (children != null) {
                filteredFiles = ArrayUtils.asList(children);
            }
        } catch (Exception e) {
            // an unreadable folder leaves the list empty
        }

        List<Object> savedList = new ArrayList<>();
        // A load failure throws out of this method before the delete step, which leaves the
        // folder's files in place.
        for (File file : (List<File>) filteredFiles) {

            MainApplication context = MainApplication.instance;
            Intrinsics.checkNotNull(context);
            Object bitmap = com.bumptech.glide.b_2.b(context)
                    .f(context)
                    .e()
                    .A(file.getPath())
                    .d(ImageOptions.DEFAULT)
                    .n(true)
                    .B().get();
            Intrinsics.checkNotNullExpressionValue(bitmap, "get(...)");
            savedList.add(bitmap);

        }
        viewModel.savedLiveData.k(savedList);


        try {
            // Deletion runs only after savedLiveData has received the images. A failed delete is
            // logged and otherwise ignored.
            ArrayUtils.deleteRecursively(new File(folderPath));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Unit.INSTANCE;
    }
}
