package app.ads;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The splash's completion (AdManager.onCompleteAction): runs the wrapped action once, whichever
 * splash path (no ad, ad closed, ad failed) finishes first.
 */
public class DismissHandler implements Runnable {
    public final Runnable action;
    private final AtomicBoolean done = new AtomicBoolean(false);

    public DismissHandler(Runnable action) {
        this.action = action;
    }

    @Override
    public void run() {
        if (action != null && done.compareAndSet(false, true)) {
            action.run();
        }
    }
}
