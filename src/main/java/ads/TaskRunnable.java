/*
 * Wraps a Runnable and, depending on mode, either posts it to a Handler after 100 ms or runs it at
 * once with exceptions caught and logged.
 */
package ads;

import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Runnable {
    // 0 and 1: post the task after a short delay, otherwise run it directly
    public final int mode;
    public final Runnable task;

    public TaskRunnable(Runnable callback, int mode) {
        this.mode = mode;
        if (mode != 1) {
            if (mode != 2) {
                // Every mode except 2 rejects a null callback at construction; a null task in mode
                // 2 throws when run, and that NullPointerException is caught and logged.
                Intrinsics.checkNotNullParameter(callback, "callback");
                this.task = callback;
            } else {
                this.task = callback;
            }
        } else {
            Intrinsics.checkNotNullParameter(callback, "mainRunnable");
            this.task = callback;
        }
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Runnable task = this.task;

        switch (mode) {
            // new Handler() binds to the running thread's Looper, so modes 0 and 1 must run on a
            // thread that has one, or the constructor throws.
            case 0:
                (new Handler()).postDelayed(task, 100L);
                break;
            case 1:
                (new Handler()).postDelayed(task, 100L);
                break;
            default:
                try {
                    task.run();
                } catch (Exception e) {
                    android.util.Log.e("Executor", "Background execution failure.", e);
                }
        }

    }
}
