/*
 * Coroutine body that runs once an export's source and destination files are known. It hides the
 * draw screen's loading overlay and cancels the fragment's pending job, if there is one. It then
 * shows a rewarded ad whose callback is a TaskRunnable carrying both files. invoke builds a fresh
 * copy through create and runs its body at once with Unit, so each call gets its own continuation
 * but shares the same fragment and files.
 */
package app.animation.drawing;

import android.view.View;

import com.evnelia.drawing.animation.ui.createanimation.DrawFragment;

import java.io.File;

import app.ads.util.AppUtils;
import app.tasks.jobs.TaskRunnable;

public final class ExportAnimationTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DrawFragment fragment;
    public final File inputFile;
    public final File outputFile;

    /**
     * Arity 2 matches Function2, which takes a scope object and a continuation.
     */
    public ExportAnimationTask(DrawFragment fragment, File inputFile, File outputFile, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.inputFile = inputFile;
        this.outputFile = outputFile;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ExportAnimationTask waitForSaveJob = (ExportAnimationTask) create(obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        waitForSaveJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ExportAnimationTask(this.fragment, this.inputFile, this.outputFile, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingleton = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows the failure if the coroutine was resumed with one, before any view is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        DrawFragment fragment = this.fragment;
        View loadingView = DrawFragment.getBinding(fragment).loadingView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loadingView, "loadingView");
        // The overlay is hidden before the ad is shown so it does not sit over the ad.
        loadingView.setVisibility(View.GONE);
        kotlinx.coroutines.Job deferred = fragment.getJob();
        // A null job means nothing is pending. A null cause makes cancel use a default
        // cancellation exception.
        if (deferred != null) {
            deferred.cancel((java.util.concurrent.CancellationException) null);
        }
        // The two files reach the export work only through this runnable, which runs from the ad
        // flow.
        AppUtils.showRewardedAd(fragment, "full_export", new TaskRunnable(fragment, this.inputFile, this.outputFile, 13));
        return kotlin.Unit.INSTANCE;
    }
}
