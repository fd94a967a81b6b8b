/*
 * Writes each bitmap in frames as a PNG named frame_<index> in the folder that
 * ContextHolder.projectDirectory returns for projectName. For example, frame 0 becomes frame_0.png
 * and frame 3 becomes frame_3.png. Files are written one after another in list order, each through
 * its own FileOutputStream, which replaces any existing file of the same name. A frame that fails
 * to write is printed and the loop moves on.
 */
package app.gallery;

import android.content.Context;
import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;


import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.data.ContextHolder;

import kotlin.jvm.functions.Function2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public final class SaveFramesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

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
            ResultKt.throwOnFailure(result);

            FileOutputStream fos = null;
            int counter = 0;

            for (Object item : this.frames) {
                int index = counter;
                ++counter;

                // index only goes negative when the counter overflows past Integer.MAX_VALUE
                // frames. throwIndexOverflow then throws, so throw null is never reached.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                Bitmap bitmap = (Bitmap) item;

                String fileName = "frame_" + index;

                // The project path is looked up again for every frame; the lookup creates the folder.
                String projectPath = ContextHolder.projectDirectory(this.context, this.projectName);
                File imageFile = new File(projectPath + "/" + fileName + ".png");

                try {
                    fos = new FileOutputStream(imageFile);

                    // PNG keeps the frame's transparency; the quality value is ignored for it.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

                    fos.close();

                } catch (Exception e) {
                    e.printStackTrace();
                    // If close itself throws here, the exception leaves the loop and is rethrown
                    // through sneakyThrow, so later frames are not written.
                    if (fos != null) {
                        fos.close();
                    }
                }
            }

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable, including a failed result from throwOnFailure, leaves with its own
            // type, and nothing is wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as an IOException from close) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is what propagates. The
        // declared RuntimeException return value is never produced.
        throw (T) thrown;
    }
}
