// Stand-in for Google Play services Tasks (not served here): the one Task implementation, completed through TaskCompletionSource.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

final class TaskImpl<TResult> extends Task<TResult> {
    private static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);

    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    /**
     * Tasks here can only succeed or fail; there is no cancelled state as the real library has.
     */
    private boolean complete;
    private TResult result;
    private Exception exception;

    boolean trySet(TResult result, Exception exception) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
            // A null exception is not rejected here and leaves the task successful, while the real
            // library refuses a null exception.
            this.exception = exception;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
        return true;
    }

    private void whenComplete(Executor executor, Runnable action) {
        Runnable job = () -> executor.execute(action);
        synchronized (lock) {
            if (!complete) {
                pending.add(job);
                return;
            }
        }
        job.run();
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        whenComplete(MAIN, () -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    @Override
    public <R> Task<R> continueWith(Executor executor, Continuation<TResult, R> continuation) {
        TaskImpl<R> next = new TaskImpl<>();
        whenComplete(executor, () -> {
            try {
                next.trySet(continuation.then(this), null);
            } catch (RuntimeExecutionException e) {
                // As in the real library, a failed getResult() passes the original failure on.
                next.trySet(null, e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
            } catch (Exception e) {
                next.trySet(null, e);
            }
        });
        return next;
    }

    @Override
    public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<TResult, R> successContinuation) {
        TaskImpl<R> next = new TaskImpl<>();
        whenComplete(executor, () -> {
            if (!isSuccessful()) {
                next.trySet(null, getException());
                return;
            }
            try {
                Task<R> inner = successContinuation.then(result);
                if (inner == null) {
                    next.trySet(null, new NullPointerException("Continuation returned null"));
                    return;
                }
                inner.continueWith(Runnable::run, done -> {
                    if (done.isSuccessful()) {
                        next.trySet(done.getResult(), null);
                    } else {
                        next.trySet(null, done.getException());
                    }
                    return null;
                });
            } catch (Exception e) {
                next.trySet(null, e);
            }
        });
        return next;
    }
}
