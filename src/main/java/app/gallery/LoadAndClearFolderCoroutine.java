/*
 * Runs as a suspend lambda that MainViewModel.importVideo launches on the IO dispatcher. create
 * copies the view model and path into a fresh instance, and invoke runs the body once. The body
 * decodes frames with MediaMetadataRetriever and posts the whole list to savedLiveData in one
 * call. Only after that does it remove the file, so the file is still present while frames are
 * read.
 */
package app.gallery;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.io.FilesKt;
import kotlin.collections.EmptyList;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes the frames of the video file at folderPath and hands them to savedLiveData. It then deletes
 * the file.
 */
public final class LoadAndClearFolderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /** Longest side of an imported frame, in pixels. */
    public static final int MAX_SIDE = 720;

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
        ResultKt.throwOnFailure(result);

        // folderPath is the trimmed video file: its frames are taken at the project's fps, each
        // scaled so that its longer side is at most MAX_SIDE pixels.
        List<Object> savedList = new ArrayList<>();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(folderPath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration is read as 0 ms, which skips the loop and posts an empty list.
            long durationMs = duration != null ? Long.parseLong(duration) : 0L;
            // Math.max keeps a zero fps from dividing by zero. For example, 6 fps gives a step of
            // 1000 / 6 = 166 ms, so a 1000 ms clip yields frames at 0, 166, 332, 498, 664, 830 and
            // 996, seven in all.
            long stepMs = 1000L / Math.max(1, viewModel.videoFps);
            for (long timeMs = 0; timeMs < durationMs; timeMs += stepMs) {
                // getFrameAtTime takes microseconds, hence the factor of 1000. A null frame is
                // skipped, so the list can be shorter than the number of steps.
                Bitmap frame = retriever.getFrameAtTime(timeMs * 1000L, MediaMetadataRetriever.OPTION_CLOSEST);
                if (frame == null) {
                    continue;
                }
                // For example, a 1920x1080 frame gets scale 720/1920 = 0.375 and becomes 720x405.
                // A frame already within 720 keeps scale 1 and is added as it is.
                float scale = Math.min(1f, (float) MAX_SIDE / Math.max(frame.getWidth(), frame.getHeight()));
                savedList.add(scale < 1f ? Bitmap.createScaledBitmap(frame, Math.round(frame.getWidth() * scale), Math.round(frame.getHeight() * scale), true) : frame);
            }
        } catch (Exception e) {
            // A failure ends the reading early, but the frames gathered so far are still posted
            // below.
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        viewModel.savedLiveData.postValue(savedList);


        try {
            // Deletion comes after the post, and a failure here is only printed, so a file that
            // cannot be removed does not keep the frames from observers.
            FilesKt.deleteRecursively(new File(folderPath));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Unit.INSTANCE;
    }
}
