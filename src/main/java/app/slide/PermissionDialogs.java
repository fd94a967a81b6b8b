/*
 * Supplies PermissionX with the dialog texts, read from the fragment's string resources on each
 * call. requestType picks a case in each callback, but all cases of a callback show the same
 * texts, so its value does not change what the user sees. showRationale and showSettingsDialog
 * only forward to the two library callbacks.
 */
package app.slide;

import androidx.fragment.app.Fragment;

import com.evnelia.drawing.animation.R;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

/**
 * Supplies permission dialog texts. onExplainReason shows the write-storage reason, request-again and
 * cancel texts; onForwardToSettings shows the manual-settings, go-to-settings and cancel texts.
 */
public final class PermissionDialogs implements ExplainReasonCallback, ForwardToSettingsCallback {
    /**
     * Source of every string; getString needs the fragment attached to a context when a dialog is
     * built.
     */
    public final Fragment fragment;
    /**
     * Values 0 and 2 are named in onExplainReason and 1 and 3 in onForwardToSettings; any other
     * value falls to the default case.
     */
    public final int requestType;

    public PermissionDialogs(int requestType, Fragment fragment) {
        this.requestType = requestType;
        this.fragment = fragment;
    }

    public final void onExplainReason(ExplainScope scope, List<String> permissions) {
        switch (requestType) {
            case 0: {
                String string = fragment.getString(R.string.request_reason_write_storage_text);
                String string2 = fragment.getString(R.string.request_again_text);
                // The argument order is permissions, message, positive button text, negative
                // button text.
                scope.showRequestReasonDialog(permissions, string, string2, fragment.getString(R.string.cancel_text));
                break;
            }
            case 2: {
                String string3 = fragment.getString(R.string.request_reason_write_storage_text);
                String string4 = fragment.getString(R.string.request_again_text);
                scope.showRequestReasonDialog(permissions, string3, string4, fragment.getString(R.string.cancel_text));
                break;
            }
            // Covers every requestType other than 0 and 2, with the same texts as those cases.
            default: {
                String string5 = fragment.getString(R.string.request_reason_write_storage_text);
                String string6 = fragment.getString(R.string.request_again_text);
                scope.showRequestReasonDialog(permissions, string5, string6, fragment.getString(R.string.cancel_text));
                break;
            }
        }
    }

    public final void onForwardToSettings(ForwardScope scope, List<String> permissions) {
        switch (requestType) {
            case 1: {
                String string = fragment.getString(R.string.grant_manually_in_settings_notification);
                String string2 = fragment.getString(R.string.go_to_settings_text);
                // Uses the same argument order as the rationale dialog: permissions, message,
                // go-to-settings button, cancel button.
                scope.showForwardToSettingsDialog(permissions, string, string2, fragment.getString(R.string.cancel_text));
                break;
            }
            case 3: {
                String string3 = fragment.getString(R.string.grant_manually_in_settings_notification);
                String string4 = fragment.getString(R.string.go_to_settings_text);
                scope.showForwardToSettingsDialog(permissions, string3, string4, fragment.getString(R.string.cancel_text));
                break;
            }
            // Covers every requestType other than 1 and 3.
            default: {
                String string5 = fragment.getString(R.string.grant_manually_in_settings_notification);
                String string6 = fragment.getString(R.string.go_to_settings_text);
                scope.showForwardToSettingsDialog(permissions, string5, string6, fragment.getString(R.string.cancel_text));
                break;
            }
        }
    }

    /** Shows the rationale dialog for these permissions (the ExplainReasonCallback role). */
    public final void showRationale(ExplainScope scope, List<String> permissions) {
        onExplainReason(scope, permissions);
    }

    /** Shows the go-to-settings dialog for these permissions (the ForwardToSettingsCallback role). */
    public final void showSettingsDialog(ForwardScope scope, List<String> permissions) {
        onForwardToSettings(scope, permissions);
    }
}
