/*
 * Holds an adapter, a fragment and the FrameLayout that hosts it, as a z0_2 subclass, adding no
 * behaviour of its own.
 */
package app.ui;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.z0_2;

public final class FragmentContainer extends z0_2 {
    public final FragmentPagerBase adapter;
    public final Fragment fragment;
    public final FrameLayout frame;

    public FragmentContainer(FragmentPagerBase adapter, Fragment fragment, FrameLayout frame) {
        super();
        this.adapter = adapter;
        this.fragment = fragment;
        this.frame = frame;
    }
}
