package app.gallery;

import android.content.Context;
import android.graphics.Bitmap;

import coroutines.context.Continuation;

import runtime.CoroutineHelpers;

import util.FlowKt;

import text.Strings;

import core.Unit;

import coroutines.CoroutineScope;

import suspending.SuspendLambda;

import files.ContextPermissions;

import callbacks.FrameSelectCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Writes each bitmap in frames to the project's folder as frame_0, frame_1 and so on, in list
 * order.
 */
public final class SaveFramesCoroutine extends SuspendLambda implements FrameSelectCallback {

    public final Context context;
    public final List<Bitmap> frames;
    public final String projectName;

    public SaveFramesCoroutine(List<Bitmap> frames, Context context, String projectName, Continuation completion) {
        super(2, completion);
        this.frames = frames;
        this.context = context;
        this.projectName = projectName;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SaveFramesCoroutine(this.frames, this.context, this.projectName, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SaveFramesCoroutine) this.create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineHelpers.throwOnFailure(result);

            FileOutputStream fos = null;
            int counter = 0;

            // counter gives each frame its index. With three frames, the files are frame_0.png,
            // frame_1.png and frame_2.png.
            for (Object item : this.frames) {
                int index = counter;
                ++counter;

                // index goes negative only after int overflow. That case stops with an error
                // instead of reusing file names.
                if (index < 0) {
                    FlowKt.throwIndexOverflow();
                    throw null;
                }

                Bitmap bitmap = (Bitmap) item;

                String fileName = Strings.concat("frame_", index);

                // The project path is looked up again for every frame. The folder must already
                // exist, since nothing in this method creates it.
                String projectPath = ContextPermissions.getProjectPath(this.context, this.projectName);
                File imageFile = new File(projectPath + "/" + fileName + ".png");

                // A failed write is logged and the loop moves on, so one bad frame leaves a gap
                // instead of stopping the save.
                try {
                    fos = new FileOutputStream(imageFile);

                    // Compression quality is 70 on the 0 to 100 scale.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);

                    fos.close();

                } catch (Exception e) {
                    e.printStackTrace();
                    if (fos != null) {
                        fos.close();
                    }
                }
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as an IOException from close) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
