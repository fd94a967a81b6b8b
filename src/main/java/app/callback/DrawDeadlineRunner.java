/*
 * Runs a submitted runnable on the activity's next drawn frame, and keeps an OnDrawListener on the
 * decor view only until a fully drawn report is seen or the deadline passes. execute stores the
 * runnable, then asks for a redraw when listening, or otherwise posts TaskRunner kind 0. onDraw
 * runs and clears the runnable, then posts this object so that run() detaches the listener.
 */
package app.callback;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

public final class DrawDeadlineRunner implements FullyDrawnExecutor, ViewTreeObserver.OnDrawListener, Runnable {
    public final HostActivity activity;
    // After this time the draw listener is removed even if nothing is pending.
    public final long deadline = (SystemClock.uptimeMillis() + 10_000);
    public Runnable pending;
    public boolean listening;

    public DrawDeadlineRunner(HostActivity activity) {
        this.activity = activity;
    }

    public void addDrawListener(View view) {
        if (!listening) {
            listening = true;
            view.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    @Override
    public void execute(Runnable runnable) {
        pending = runnable;
        View decorView = activity.getWindow().getDecorView();
        if (listening) {
            // invalidate() is only allowed on the UI thread, so other threads call
            // postInvalidate() instead.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate();
            } else {
                decorView.postInvalidate();
            }
        } else {
            decorView.postOnAnimation(new TaskRunner(this, 0));
        }
    }

    @Override
    public void onDraw() {
        if (pending != null) {
            pending.run();
            pending = null;
            DrawnReporter fullyDrawnReporter = activity.getFullyDrawnReporter();
            boolean reported;
            synchronized (fullyDrawnReporter.lock) {
                reported = fullyDrawnReporter.fullyDrawnReported;
            }
            if (reported) {
                listening = false;
                // Detaching is posted rather than done here, because the listener may not be
                // removed while draw callbacks are being dispatched.
                activity.getWindow().getDecorView().post(this);
            }
        } else if (SystemClock.uptimeMillis() > deadline) {
            listening = false;
            activity.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public void run() {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
