package app.slide;

import androidx.fragment.app.Fragment;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/**
 * Result of a permission request: runs the action once every requested permission is granted.
 */
public final class FragmentAction implements RequestCallback {
    public final Runnable action;
    public final Fragment fragment;
    public final int kind;

    public FragmentAction(Fragment fragment, Runnable runnable, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.action = runnable;
    }

    @Override
    public final void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            action.run();
        }
    }
}
