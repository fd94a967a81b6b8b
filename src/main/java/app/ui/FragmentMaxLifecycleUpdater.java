/*
 * Keeps the current ViewPager2 page's fragment RESUMED, caps every other added fragment at
 * STARTED, and shows menu items only for the current page. updateSelection reads the pager and
 * adapter from untyped fields and does nothing while state is saved, while the pager is not idle,
 * or when the adapter has no items. It applies all lifecycle limits in one transaction that is
 * committed immediately. primaryItemId remembers the last resumed item, so repeated calls cost
 * little unless forced; AdapterObserver forces the pass and ListenerDispatcher does not.
 */
package app.ui;

import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import common.MessageBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class FragmentMaxLifecycleUpdater {
    /**
     * Id of the fragment last given RESUMED. Ids equal adapter positions, so this is also that
     * page's position.
     */
    public long primaryItemId;
    public Object pageCallback;
    public Object dataObserver;
    public Object lifecycleObserver;
    public Object viewPager;
    public Object adapter;

    /**
     * Throws unless the RecyclerView's direct parent is a ViewPager2.
     */
    public static ViewPager2 getViewPager(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        if (!(parent instanceof ViewPager2)) {
            throw new IllegalStateException("Expected ViewPager2 instance. Got: " + parent);
        }
        return (ViewPager2) parent;
    }

    public final void updateSelection(boolean force) {
        // FragmentManager rejects commits after state is saved, and scroll state 0 means idle, so
        // the work waits until the pager settles.
        if (!(((FragmentPagerBase)adapter).fragmentManager.isStateSaved()) && ((ViewPager2)viewPager).getScrollState() == 0 && ((FragmentPagerBase)adapter).fragments.h() != 0 && ((FragmentPagerBase)adapter).getItemCount() != 0) {
            int currentItem = ((ViewPager2)viewPager).getCurrentItem();
            // Guards against a current item left past the end, e.g. current item 4 after the
            // adapter shrank to 3 items.
            if (currentItem >= ((FragmentPagerBase)adapter).getItemCount()) {
                return;
            }
            // Item ids are the adapter positions
            long itemId = currentItem;
            // Skips the transaction when the page has not changed, unless the caller forces it.
            if (itemId != this.primaryItemId || force) {
                Fragment currentFragment = (Fragment)((FragmentPagerBase)adapter).fragments.d(itemId, null);
                // If the current fragment is missing or not added yet, primaryItemId stays as it
                // was, so a later call tries again.
                if (currentFragment != null && currentFragment.isAdded()) {
                    this.primaryItemId = itemId;
                    FragmentTransaction transaction = ((FragmentPagerBase)adapter).fragmentManager.beginTransaction();
                    ArrayList group = new ArrayList();
                    Fragment primaryFragment = null;
                    // Each added fragment is visited: the others are capped at STARTED, and the
                    // current one is kept aside and handled after the loop.
                    for (int i = 0;
                         i < ((FragmentPagerBase) adapter).fragments.h();
                         ++i) {
                        long fragmentId = ((FragmentPagerBase) adapter).fragments.e(i);
                        Fragment fragment = (Fragment) ((FragmentPagerBase) adapter).fragments.i(i);
                        if (fragment.isAdded()) {
                            if (fragmentId != this.primaryItemId) {
                                transaction.setMaxLifecycle(
                                        fragment, Lifecycle.State.STARTED);
                                ItemRegistry registry = ((FragmentPagerBase) adapter).itemRegistry;
                                ArrayList list = new ArrayList();
                                Iterator iterator = registry.items.iterator();
                                if (iterator.hasNext()) {
                                    MessageBuilder.check(iterator.next());
                                    throw null;
                                }
                                group.add(list);
                            } else {
                                primaryFragment = fragment;
                            }

                            // Only the current page's fragment shows its options menu items.
                            fragment.setMenuVisibility(fragmentId == this.primaryItemId);
                        }
                    }

                    if(primaryFragment != null) {
                        // The current fragment is the only one allowed to reach RESUMED.
                        transaction.setMaxLifecycle(primaryFragment, Lifecycle.State.RESUMED);
                        ItemRegistry registry = ((FragmentPagerBase) adapter).itemRegistry;
                        ArrayList list = new ArrayList();
                        Iterator iterator = registry.items.iterator();
                        if (iterator.hasNext()) {
                            MessageBuilder.check(iterator.next());
                            throw null;
                        }
                        group.add(list);
                    }

                    // With no added fragments to adjust, nothing is committed.
                    if(!transaction.isEmpty()) {
                        // commitNow applies the lifecycle limits synchronously, before the
                        // collected lists are processed.
                        transaction.commitNow();
                        // Lists are processed in reverse of the order they were collected, so the
                        // current page's list comes first.
                        Collections.reverse(group);

                        for(Object entries: group) {
                            ItemRegistry.drainList(((List<Object>) entries));
                        }
                    }
                }
            }
        }
    }
}
