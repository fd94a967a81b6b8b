/*
 * Stores three untyped arguments and a kind; run switches on the kind. Kinds 13 and 15 cast the
 * arguments to a Fragment and two Files and navigate that fragment to the completion screen with
 * both file paths. A different argument order fails with ClassCastException when run is called,
 * not at construction.
 */
package app.tasks.jobs;

import androidx.fragment.app.Fragment;

import com.evnelia.drawing.animation.R;

import java.io.File;

import app.ads.util.AppUtils;
import app.animation.drawing.DrawCompleteFragmentArgs;

/**
 * The app's own export kinds of {@link app.tasks.TaskRunnable} (same arguments, kind last): 13 and 15
 * open the result screen after a template or project export (kind 11 is app.ads.ConsentGate). That
 * class's other kinds restate libraries' internals and stay out of the build.
 */
public final class TaskRunnable implements Runnable {
    private final Object firstArg;
    private final Object secondArg;
    private final Object thirdArg;
    private final int taskType;

    public TaskRunnable(Object firstArg, Object secondArg, Object thirdArg, int taskType) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.taskType = taskType;
    }

    @Override
    public void run() {
        switch (taskType) {
            case 13:
            case 15: {
                // 13 comes from the template draw screen, 15 from the project editor.
                String gifPath = ((File) secondArg).getPath();
                String gifWithWatermarkPath = ((File) thirdArg).getPath();
                // The fourth argument is true only for kind 15, so the completion screen receives
                // which export started it; the third is always false here.
                AppUtils.sendAppEvent((Fragment) firstArg, R.id.drawCompleteFragment,
                        new DrawCompleteFragmentArgs(gifPath, gifWithWatermarkPath, false, taskType == 15).toBundle());
                return;
            }
            default:
        }
    }
}
