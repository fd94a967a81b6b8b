/*
 * Reports a banner load: the ready view, or a failure with no detail.
 */
package adapi;

import android.view.View;

/** Result of a banner load: the banner view, or failure. */
public interface ViewCallback {
    void onLoaded(View view);

    void onFailed();
}
