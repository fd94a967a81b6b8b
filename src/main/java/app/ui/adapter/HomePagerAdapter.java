package app.ui.adapter;

import androidx.fragment.app.Fragment;

import com.evnelia.drawing.animation.ui.collection.CollectionFragment;
import com.evnelia.drawing.animation.ui.home.HomeCategoryFragment;
import com.evnelia.drawing.animation.ui.home.HomeFragment;

import java.util.List;

import app.ui.base.BaseBindingFragment;

/**
 * Pager with exactly two pages, fixed at construction. The first depends on isStartActivity; the
 * second is always CollectionFragment.
 */
public final class HomePagerAdapter extends t2.g_2 {
    public final List fragments;

    public HomePagerAdapter(Fragment fragment, boolean isStartActivity) {
        super(fragment);
        dd.g_2.o(fragment, "fragment");
        this.fragments = isStartActivity ? k4.g_2.V(new BaseBindingFragment[]{new HomeCategoryFragment(), new CollectionFragment()}) : k4.g_2.V(new BaseBindingFragment[]{new HomeFragment(), new CollectionFragment()});
    }

    @Override
    public Fragment c(int position) {
        // Returns the instance created in the constructor, not a new one. Only positions 0 and 1
        // exist; anything else fails in List.get.
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
