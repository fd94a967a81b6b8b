/*
 * Adapts a Runnable to the AndroidX back-press dispatcher, so pressing back runs the stored
 * action.
 */
package app.slide;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public final int kind;
    public final Runnable action;

    public BackPressCallback(Runnable onBackPress, int kind) {
        // Passing true creates the callback enabled, so it intercepts back presses as soon as it
        // is registered.
        super(true);
        this.kind = kind;
        this.action = onBackPress;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 0: {
                Runnable runnable = this.action;
                runnable.run();
                break;
            }
            default: {
                Runnable runnable = this.action;
                runnable.run();
                break;
            }
        }
    }
}
