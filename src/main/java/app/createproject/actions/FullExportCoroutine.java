/*
 * Suspend lambda with the same create, invoke and invokeSuspend shape as the other coroutines
 * here, carrying the fragment and the video and output files. invokeSuspend runs in a single pass
 * without suspending and returns Unit.
 */
package app.createproject.actions;

import android.view.View;

import com.evnelia.drawing.animation.ui.createproject.CreateProjectFragment;

import app.ads.util.AppUtils;
import app.tasks.jobs.TaskRunnable;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine that hides the loading view, cancels the pending project job
 * and runs the export task through the "full_export" rewarded ad.
 */
public final class FullExportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CreateProjectFragment fragment;
    public final File videoFile;
    public final File outputFile;

    public FullExportCoroutine(CreateProjectFragment fragment, File videoFile, File outputFile, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.videoFile = videoFile;
        this.outputFile = outputFile;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FullExportCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FullExportCoroutine(fragment, videoFile, outputFile, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        // Unlike FrameListCoroutine, this does not check the binding for null, and
        // checkNotNullExpressionValue throws if loadingView is null.
        View loadingView = CreateProjectFragment.getBinding(fragment).loadingView;
        Intrinsics.checkNotNullExpressionValue(loadingView, "loadingView");
        // 8 is View.GONE, so the loading view also gives up its layout space.
        loadingView.setVisibility(8);

        Job deferred = fragment.projectLoadJob;
        if (deferred != null) {
            // A null cause gives the default cancellation exception; with no job stored, this step
            // is skipped.
            deferred.cancel(null);
        }

        // The export is packed as TaskRunnable code 15, and when it runs depends on
        // AppUtils.showRewardedAd.
        AppUtils.showRewardedAd(fragment, "full_export", new TaskRunnable(fragment, videoFile, outputFile, 15));

        return Unit.INSTANCE;
    }
}
