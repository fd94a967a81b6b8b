/*
 * Forwards the outcome of a Glide image request to one of two optional Runnables: onError when
 * loading fails and onLoaded when the resource is ready. Neither outcome is consumed.
 */
package app.slide;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.load.engine.GlideException;

public final class CallbackDispatcher implements RequestListener<Object> {

    /**
     * Both callbacks read this, but every mode value leads to the same handling.
     */
    public final int mode;
    public final Runnable onError;
    public final Runnable onLoaded;

    public CallbackDispatcher(
            Runnable onError,
            Runnable onLoaded,
            int mode
    ) {
        this.mode = mode;
        this.onError = onError;
        this.onLoaded = onLoaded;
    }

    /**
     * Either Runnable may be null; a null one is skipped without error.
     */
    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, com.bumptech.glide.request.target.Target<Object> target, boolean isFirstResource) {
        switch (mode) {
            case 0: {
                if (onError != null) onError.run();
                break;
            }
            default: {
                if (onError != null) onError.run();
                break;
            }
        }
        // false: Glide goes on to update the target as usual.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target<Object> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        switch (mode) {
            case 0: {
                if (onLoaded != null) onLoaded.run();
                break;
            }
            default: {
                if (onLoaded != null) onLoaded.run();
                break;
            }
        }
        // As on the failure path, delivery of the resource is left to Glide's normal target
        // handling.
        return false;
    }

}
