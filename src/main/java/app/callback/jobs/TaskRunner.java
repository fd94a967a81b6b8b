/*
 * Runs the collection page's back-press handling when built with kind 17 and a Fragment target;
 * any other kind does nothing.
 */
package app.callback.jobs;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.ads.util.AppUtils;
import app.animation.screens.ExitDialogFragment;

/**
 * The collection page's back press, kind 17 of {@link app.callback.TaskRunner} (same arguments): the
 * click is logged, then the exit dialog shows unless the remote flag is_show_dialog_exit_app is false,
 * which finishes the activity. That class's other kinds restate libraries' internals and stay out of
 * the build (home by category's kind 20 is HomeCategoryLambda kind 2).
 */
public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Other kinds return at once, so target is cast only for kind 17.
        if (kind != 17) {
            return;
        }
        // For kind 17 the target must be a Fragment, or this cast throws ClassCastException.
        Fragment fragment = (Fragment) this.target;
        AppUtils.logEventWithDefaults(fragment, "collection_click_back", null, 6);
        // An absent flag (null) counts as true, so the exit dialog is the default.
        Boolean showExitDialog = new prefs.SharedPrefs(16).readFlag("is_show_dialog_exit_app");
        if (showExitDialog == null || showExitDialog) {
            // The dialog goes into the child fragment manager, so it belongs to the page's
            // fragment.
            new ExitDialogFragment().show(fragment.getChildFragmentManager(), null);
            return;
        }
        Activity activity = fragment.getActivity();
        // getActivity is null once the fragment is detached; then the press does nothing.
        if (activity != null) {
            activity.finish();
        }
    }
}
