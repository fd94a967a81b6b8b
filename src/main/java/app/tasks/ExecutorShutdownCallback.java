/*
 * Forwards a load result to delegate, then shuts executor down in finally. The executor therefore
 * ends on both success and failure, whether the delegate returns or throws.
 */
package app.tasks;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * A wrapper {@link na.KeyFetcher} that shuts down the passed {@link ThreadPoolExecutor}
 * when the loading of the metadata is finished.
 */
public final class ExecutorShutdownCallback extends androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback {

    public final androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownCallback(androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public final void onFailed(Throwable throwable) {
        try {
            delegate.onFailed(throwable);
        } finally {
            // shutdown lets queued tasks finish, rejects new ones, and has no further effect if
            // already called.
            executor.shutdown();
        }
    }

    @Override
    public final void onLoaded(androidx.emoji2.text.MetadataRepo metadataRepoLoader) {
        try {
            delegate.onLoaded(metadataRepoLoader);
        } finally {
            executor.shutdown();
        }
    }
}
