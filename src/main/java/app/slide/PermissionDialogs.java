package app.slide;

import androidx.fragment.app.Fragment;

import com.evnelia.drawing.animation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies permission dialog texts. a passes the write-storage reason, request-again and cancel
 * texts to scope.n. b passes the manual-settings, go-to-settings and cancel texts to scope.k.
 */
public final class PermissionDialogs implements cj.a_2, cj.b_2 {
    public final Fragment fragment;
    public final int requestType;

    public PermissionDialogs(int requestType, Fragment fragment) {
        this.requestType = requestType;
        this.fragment = fragment;
    }

    /**
     * Types 0, 2 and any other value all pass the same three strings and the permissions list.
     */
    public final void a(d5.a_2 scope, List permissions) {
        switch (requestType) {
            case 0: {
                // Strings are resolved through the fragment, so it must be attached to a context
                // here. Fragment.getString throws IllegalStateException otherwise.
                String string = fragment.getString(R.string.request_reason_write_storage_text);
                String string2 = fragment.getString(R.string.request_again_text);
                scope.n(string, string2, fragment.getString(R.string.cancel_text), permissions);
                break;
            }
            case 2: {
                String string3 = fragment.getString(R.string.request_reason_write_storage_text);
                String string4 = fragment.getString(R.string.request_again_text);
                scope.n(string3, string4, fragment.getString(R.string.cancel_text), permissions);
                break;
            }
            default: {
                String string5 = fragment.getString(R.string.request_reason_write_storage_text);
                String string6 = fragment.getString(R.string.request_again_text);
                scope.n(string5, string6, fragment.getString(R.string.cancel_text), permissions);
                break;
            }
        }
    }

    public final void b(o5.c_2 scope, ArrayList permissions) {
        // Types 1, 3 and any other value produce identical arguments.
        switch (requestType) {
            case 1: {
                String string = fragment.getString(R.string.grant_manually_in_settings_notification);
                String string2 = fragment.getString(R.string.go_to_settings_text);
                scope.k(string, string2, fragment.getString(R.string.cancel_text), permissions);
                break;
            }
            case 3: {
                String string3 = fragment.getString(R.string.grant_manually_in_settings_notification);
                String string4 = fragment.getString(R.string.go_to_settings_text);
                scope.k(string3, string4, fragment.getString(R.string.cancel_text), permissions);
                break;
            }
            default: {
                String string5 = fragment.getString(R.string.grant_manually_in_settings_notification);
                String string6 = fragment.getString(R.string.go_to_settings_text);
                scope.k(string5, string6, fragment.getString(R.string.cancel_text), permissions);
                break;
            }
        }
    }

}
