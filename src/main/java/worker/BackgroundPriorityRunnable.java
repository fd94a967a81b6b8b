/*
 * Lowers the current thread's priority to background before each task, so work started this way
 * gives way to UI threads.
 */
package worker;

import android.os.Process;

/** Runs a task on a background-priority thread (NamedThreadFactory's prefixed threads). */
public final class BackgroundPriorityRunnable implements Runnable {
    private final Runnable task;

    public BackgroundPriorityRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The priority is set on the running thread and is not restored afterwards.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        task.run();
    }
}
