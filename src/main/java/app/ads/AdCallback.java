package app.ads;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The "continue" action after an ad step (kind 0: the splash ad, 1: the consent step, 6: an
 * interstitial between screens). It runs the action once, however many ad outcomes report back.
 */
public final class AdCallback implements Runnable {
    public final Runnable action;
    public final int kind;
    private final AtomicBoolean done = new AtomicBoolean(false);

    public AdCallback(Runnable action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (action != null && done.compareAndSet(false, true)) {
            action.run();
        }
    }
}
