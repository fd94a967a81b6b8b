/*
 * Cancels a pending task on its Handler and detaches itself once the observed lifecycle is
 * destroyed.
 */
package app.ui;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.tasks2.DispatchTask;

public final class LifecycleRemover implements LifecycleEventObserver {
    public final Handler handler;
    public final Runnable task;

    public LifecycleRemover(Handler handler, DispatchTask task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Other events are ignored. Removing the observer afterwards stops it receiving further
        // events from that lifecycle.
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.handler.removeCallbacks(this.task);
            source.getLifecycle().removeObserver(this);
        }
    }
}
