package app.ads;

import androidx.activity.OnBackPressedCallback;

/**
 * Back callback of the full-screen native: while enabled it swallows back presses (close with the button).
 */
public final class FlagAdCallback extends OnBackPressedCallback {

    public FlagAdCallback(boolean isInstalled) {
        super(isInstalled);
    }

    @Override
    public final void handleOnBackPressed() {
    }
}
