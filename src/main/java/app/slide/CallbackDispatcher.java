package app.slide;

import l8.f_2;

import x7.z_2;

/**
 * Sends a failed load to onError and a completed load to onLoaded. Either runnable may be null and
 * is then skipped.
 */
public final class CallbackDispatcher implements f_2 {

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

    @Override
    public final void e(z_2 exception) {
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
    }

    @Override
    public final void a(Object resource, Object model, m8.f_2 target, v7.a_2 dataSource, boolean isFirstResource) {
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
    }

}
