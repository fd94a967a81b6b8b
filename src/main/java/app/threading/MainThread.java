/*
 * Process-wide singleton that posts Runnables to the main looper through its MainHandlerHolder,
 * which creates the Handler on first use. Both the singleton and the Handler use double-checked
 * locking on volatile fields, so concurrent first calls build only one of each. Every callback
 * hook throws UnsupportedOperationException.
 */
package app.threading;

import android.os.Looper;

import concurrent.ApplicationRatingListener;
import concurrent.BucketDialog;
import concurrent.TaskInfo;

public final class MainThread extends BaseCallback {
    public static final ThreadTag defaultTag = new ThreadTag(1);
    public final MainHandlerHolder handlerHolder = new MainHandlerHolder();
    /**
     * volatile so that a thread on the unlocked fast path sees a fully constructed instance.
     */
    public static volatile MainThread instance;

    public static MainThread getInstance() {
        // Fast path without locking once the instance exists.
        if (instance != null) {
            return instance;
        }
        synchronized (MainThread.class) {
            // Checked again under the class lock because another thread may have created the
            // instance while this one waited.
            if (instance == null) {
                instance = new MainThread();
            }
        }
        return instance;
    }

    public final void post(Runnable runnable) {
        MainHandlerHolder holder = this.handlerHolder;
        // The Handler is created on the first post, not when the holder is constructed.
        if (holder.mainHandler == null) {
            synchronized (holder.lock) {
                if (holder.mainHandler == null) {
                    holder.mainHandler = MainHandlerHolder.createHandler(Looper.getMainLooper());
                }
            }
        }
        // The runnable runs later on the main thread. The boolean result of post is ignored.
        holder.mainHandler.post(runnable);
    }

    @Override
    public boolean onPrepare(ApplicationRatingListener listener, TaskInfo parent, TaskInfo child) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean onUpdate(ApplicationRatingListener listener, BucketDialog parent, BucketDialog child) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean onCompare(ApplicationRatingListener listener, Object newData, Object oldData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onReplace(BucketDialog oldItem, BucketDialog newItem) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onThread(BucketDialog oldItem, Thread thread) {
        throw new UnsupportedOperationException();
    }
}
