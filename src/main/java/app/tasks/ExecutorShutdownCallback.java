package app.tasks;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * A wrapper {@link na.KeyFetcher} that shuts down the passed {@link ThreadPoolExecutor}
 * when the loading of the metadata is finished.
 */
public final class ExecutorShutdownCallback extends na.KeyFetcher {

    public final na.KeyFetcher delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownCallback(na.KeyFetcher delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void Q(Throwable throwable) {
        // finally shuts the executor down even if the delegate throws. The exception still
        // propagates.
        try {
            delegate.Q(throwable);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public final void R(q.NativeLoader metadataRepoLoader) {
        // finally shuts the executor down even if the delegate throws.
        try {
            delegate.R(metadataRepoLoader);
        } finally {
            executor.shutdown();
        }
    }
}
