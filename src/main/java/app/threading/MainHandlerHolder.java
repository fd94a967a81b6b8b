/*
 * Holds the main-thread Handler that MainThread.post creates lazily, the lock that guards that
 * creation, and a four-thread executor whose threads come from NamedThreadFactory's disk-IO kind.
 * createHandler builds an asynchronous Handler where it can and falls back to a plain one on the
 * same looper. Every inherited callback hook throws UnsupportedOperationException.
 */
package app.threading;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import concurrent.ApplicationRatingListener;
import concurrent.BucketDialog;
import concurrent.TaskInfo;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainHandlerHolder extends BaseCallback {
    public final Object lock = new Object();
    /**
     * volatile so that the double-checked creation in MainThread.post publishes a fully built
     * Handler to other threads.
     */
    public volatile Handler mainHandler;
    /**
     * This holder is passed to the factory, which selects its kind 0, so the pool threads are
     * named arch_disk_io_0, arch_disk_io_1 and so on.
     */
    public final ExecutorService diskIoExecutor = Executors.newFixedThreadPool(4, new NamedThreadFactory(this));

    public static Handler createHandler(final Looper looper) {
        // From API 28 the async Handler is built through AsyncHandlerFactory instead of
        // reflection.
        if (Build.VERSION.SDK_INT >= 28) {
            return AsyncHandlerFactory.create(looper);
        }
        // Before API 28 the async Handler constructor is hidden, so it is reached by reflection
        try {
            return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, true);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException ignore) {
            return new Handler(looper);
        } catch (InvocationTargetException ignore) {
            return new Handler(looper);
        }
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
