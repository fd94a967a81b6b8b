/*
 * Queries MediaStore for the file path of every external image, ordered by date_added with the
 * newest first. Each path is wrapped in a LocalImageItem created with false, and the list is
 * passed to mediaImagesLiveData through k. The cursor is read fully and closed before any item is
 * built. A failed query still ends with a list being passed on, possibly an empty one.
 */
package app.gallery;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

import coroutines.context.Continuation;

import runtime.CoroutineHelpers;
import runtime.Intrinsics;

import storage.ContextHolder;

import items.LocalImageItem;

import io.Closeables;

import core.Unit;

import coroutines.CoroutineScope;

import suspending.SuspendLambda;

import callbacks.FrameSelectCallback;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LoadMediaImagesCoroutine extends SuspendLambda implements FrameSelectCallback {

    public final DrawViewModel viewModel;

    public LoadMediaImagesCoroutine(DrawViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadMediaImagesCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((LoadMediaImagesCoroutine) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineHelpers.throwOnFailure(result);

        ContextHolder repository = (ContextHolder) viewModel.repository;

        ContentResolver contentResolver = repository.context.getContentResolver();
        Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");

            ArrayList<String> mediaList = new ArrayList<>();
            try {
                // Only the _data column is requested, since it holds each image's file path.
                String[] projection = new String[]{"_data"};

                // query can return null. In that case the index stays 0, the read is skipped and
                // an empty list is passed on.
                Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_added DESC");
                // getColumnIndexOrThrow throws if the column is missing, and the outer catch then
                // leaves the list empty.
                int index = cursor != null ? cursor.getColumnIndexOrThrow("_data") : 0;

                if (cursor != null) {
                    Closeable closeable = cursor;
                    Throwable failure = null;

                    try {
                        Cursor rows = (Cursor) closeable;

                        while (rows.moveToNext()) {
                            String cell = rows.getString(index);
                            // A null path makes checkNotNull throw. The rethrow below still closes
                            // the cursor, and the outer catch keeps the paths read so far.
                            Intrinsics.checkNotNull(cell);
                            mediaList.add(cell);
                        }

                    } catch (Throwable e) {
                        // The failure is kept and handed to closeFinally along with the cursor
                        // before it propagates.
                        failure = e;
                        throw e;
                    } finally {
                        Closeables.closeFinally(closeable, failure);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            List<LocalImageItem> localImageItems = new ArrayList<>();
            Iterator iterator = mediaList.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                localImageItems.add(
                        new LocalImageItem((String) item, false)
                );
            }

            viewModel.mediaImagesLiveData.k(localImageItems);
            return Unit.INSTANCE;
    }
}
