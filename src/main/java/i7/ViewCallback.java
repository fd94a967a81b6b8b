/*
 * Adapts adapi's banner callback: onLoaded and onFailed forward to onAdLoaded and onAdHidden,
 * which implementers must supply.
 */
package i7;

import android.view.View;

/** A banner callback named by the banner's appearance: loaded (shown) or hidden (failed). */
public interface ViewCallback extends adapi.ViewCallback {
    void onAdLoaded(View view);

    void onAdHidden();

    @Override
    default void onLoaded(View view) {
        onAdLoaded(view);
    }

    @Override
    default void onFailed() {
        onAdHidden();
    }
}
