package app.animation.drawing;

import android.view.View;

import com.evnelia.drawing.animation.ui.createanimation.DrawFragment;

import java.io.File;

import app.ads.util.AppUtils;
import app.tasks.TaskRunnable;

/**
 * Coroutine body that hides the draw screen's loading view, passes null to the fragment's job, and
 * hands the export of inputFile to outputFile to the rewarded-ad call.
 */
public final class ExportAnimationTask extends qk.i_2 implements xk.c_2 {
    public final DrawFragment fragment;
    public final File inputFile;
    public final File outputFile;

    public ExportAnimationTask(DrawFragment fragment, File inputFile, File outputFile, ok.g_2 continuation) {
        this.fragment = fragment;
        this.inputFile = inputFile;
        this.outputFile = outputFile;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ExportAnimationTask waitForSaveJob = (ExportAnimationTask) l((nn.z_2) obj, (ok.g_2) obj2);
        kk.x_2 unit = kk.x_2.a;
        waitForSaveJob.n(unit);
        return unit;
    }

    @Override
    public final ok.g_2 l(Object obj, ok.g_2 continuation) {
        // Each run gets a fresh instance carrying the same fragment and files; the first argument
        // is ignored.
        return new ExportAnimationTask(this.fragment, this.inputFile, this.outputFile, continuation);
    }

    @Override
    public final Object n(Object obj) {
        pk.a_2 coroutineSingleton = pk.a_2.COROUTINE_SUSPENDED;
        dd.i0_2.k0(obj);
        DrawFragment fragment = this.fragment;
        View loadingView = DrawFragment.getBinding(fragment).loadingView;
        dd.g_2.n(loadingView, "loadingView");
        loadingView.setVisibility(View.GONE);
        nn.i1_2 deferred = fragment.job;
        // Skipped when the fragment holds no job.
        if (deferred != null) {
            deferred.a(null);
        }
        // The export lives inside the TaskRunnable given to the "full_export" ad call, so it runs
        // only if that call invokes the runnable.
        AppUtils.showRewardedAd(fragment, "full_export", new TaskRunnable(fragment, this.inputFile, this.outputFile, 13));
        return kk.x_2.a;
    }
}
