package app.slide;

import androidx.fragment.app.Fragment;

import cj.c_2;

/**
 * Stores the fragment, action and kind; it declares no behaviour of its own.
 */
public final class FragmentAction implements c_2 {
    public final Runnable action;
    public final Fragment fragment;
    public final int kind;

    public FragmentAction(Fragment fragment, Runnable runnable, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.action = runnable;
    }
}
