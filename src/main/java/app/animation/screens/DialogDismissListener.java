/*
 * Handles clicks for an ExitDialogFragment, with the behaviour chosen by an index: 0 dismisses the
 * fragment's dialog, and any other value finishes the hosting activity. Both branches look up the
 * dialog or activity at click time and do nothing when it is null.
 */
package app.animation.screens;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    /**
     * Fixed at construction; only 0 has its own case.
     */
    public final int $case_index;
    public final ExitDialogFragment fragment;

    public DialogDismissListener(ExitDialogFragment exitDialogFragment, int i) {
        this.$case_index = i;
        this.fragment = exitDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$case_index) {
            case 0:
                int i = ExitDialogFragment.DEFAULT_MODE;
                ExitDialogFragment exitDialogFragment = this.fragment;
                Dialog dialog = exitDialogFragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    break;
                }
                break;
            default:
                int i2 = ExitDialogFragment.DEFAULT_MODE;
                ExitDialogFragment exitDialogFragment2 = this.fragment;
                Activity activity = exitDialogFragment2.getActivity();
                if (activity != null) {
                    activity.finish();
                    break;
                }
                break;
        }
    }
}
