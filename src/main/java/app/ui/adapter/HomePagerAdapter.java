/*
 * Pager with two pages whose classes depend on isStartActivity: HomeCategoryFragment then
 * CollectionFragment when true, HomeFragment then CollectionFragment otherwise. createFragment
 * instantiates the class at a position by name through FragmentFactory, and getItemCount is the
 * list's size.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;

import com.evnelia.drawing.animation.ui.collection.CollectionFragment;
import com.evnelia.drawing.animation.ui.home.HomeCategoryFragment;
import com.evnelia.drawing.animation.ui.home.HomeFragment;

import java.util.List;

import androidx.fragment.app.FragmentFactory;

public final class HomePagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    public final List fragments;

    public HomePagerAdapter(Fragment fragment, boolean isStartActivity) {
        super(fragment);
        // The lists hold classes, not instances. FragmentFactory needs each listed fragment to
        // have a public no-argument constructor.
        this.fragments = isStartActivity ? java.util.Arrays.asList(HomeCategoryFragment.class, CollectionFragment.class) : java.util.Arrays.asList(HomeFragment.class, CollectionFragment.class);
    }

    @Override
    public Fragment createFragment(int position) {
        // A new page fragment on each call, as the pager asks. Only positions 0 and 1 exist;
        // anything else fails in List.get.
        return new FragmentFactory().instantiate(Fragment.class.getClassLoader(), ((Class<?>) fragments.get(position)).getName());
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
