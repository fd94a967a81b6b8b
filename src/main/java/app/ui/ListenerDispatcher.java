/*
 * Subclass of j_2 whose three callbacks are routed to a target chosen by kind: a gets a state, b a
 * position with an offset, and c a position. Kind 0 reruns
 * FragmentMaxLifecycleUpdater.updateSelection without forcing, and kind 1 fans each call out to a
 * list of nested j_2 callbacks. Kinds 2 to 4 check a collection tab, log onboarding views and set
 * onboarding text for the selected position. Kind 5 passes the position to an xk.b_2, and kinds 6
 * and 7 forward the scroll offset. A kind without a case in a callback does nothing there.
 */
package app.ui;

import app.ui.adapter.OnboardingPagerAdapter;

import app.callback.SwitchRunnable;

import app.ads.util.AppUtils;

import carousel.InfiniteCarousel;

import com.evnelia.drawing.animation.R;
import com.evnelia.drawing.animation.ui.collection.CollectionFragment;
import com.evnelia.drawing.animation.ui.onboarding.OnboardingFragment;
import com.evnelia.drawing.animation.ui.onboarding.OnboardingWithoutAdsFragment;

import databinding.CollectionItemBinding;
import databinding.OnboardingBinding;
import databinding.OnboardingPageBinding;

import pages.OnboardingPage;

import r2.a_2;

import dd.g_2;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

import lk.q_2;

import u2.j_2;

public final class ListenerDispatcher extends j_2 {
    public final int kind;
    public final Object target;

    /**
     * kind must match the target's type, or the cast in the callback that handles it throws
     * ClassCastException.
     */
    public ListenerDispatcher(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 1 starts with an empty ArrayList of initial capacity 3 to hold the nested callbacks.
     */
    public ListenerDispatcher() {
        this.kind = 1;
        this.target = new ArrayList<>(3);
    }

    @Override
    public final void a(int state) {
        switch(this.kind) {
            // Passing false means the lifecycle pass runs only when the current item differs from
            // the last resumed one.
            case 0: {
                ((FragmentMaxLifecycleUpdater) target).updateSelection(false);
                return;
            }
            case 1: {
                // The nested callbacks are called in list order. Changing the ArrayList during the
                // loop makes the iterator throw ConcurrentModificationException, which is rethrown
                // as IllegalStateException with a clearer message.
                try {
                    Iterator iterator = ((List) target).iterator();
                    while (iterator.hasNext()) {
                        j_2 onPageChangeCallback = (j_2) iterator.next();
                        onPageChangeCallback.a(state);
                    }
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            }
        }
    }

    @Override
    public final void b(int position, float positionOffset, int positionOffsetPixels) {
        switch (kind) {
            // The same fan-out as a, carrying position, offset and pixel offset to each nested
            // callback in order.
            case 1:
                try {
                    Iterator iterator = ((List) target).iterator();
                    while (iterator.hasNext()) {
                        j_2 onPageChangeCallback = (j_2) iterator.next();
                        onPageChangeCallback.b(position, positionOffset, positionOffsetPixels);
                    }
                    break;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            // The target receives the offset first, then the position.
            case 6:
                ((qj.f_2) target).a(positionOffset, position);
                return;
            case 7:
                InfiniteCarousel carousel = (InfiniteCarousel) target;
                // Maps an unbounded pager position onto the carousel's items: position 7 with 5
                // items gives index 2, and with zero items the index is 0, which avoids a division
                // by zero.
                carousel.setOffset(positionOffset, carousel.getItemCount() != 0 ? position % carousel.getItemCount() : 0);
                return;
        }
    }

    @Override
    public final void c(int position) {
        switch(this.kind) {
            case 0: {
                ((FragmentMaxLifecycleUpdater) target).updateSelection(false);
                return;
            }
            // The break in this try ends the switch, so kind 1 never falls into the tab handling
            // below.
            case 1: {
                try {
                    Iterator iterator = ((List)target).iterator();
                    while (iterator.hasNext()) {
                        j_2 onPageChangeCallback = (j_2) iterator.next();
                        onPageChangeCallback.c(position);
                    }
                    break;
                }
                catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            }
            case 2: {
                // Only positions 0 and 1 have tabs; any other position leaves the tabs unchanged.
                switch(position) {
                    case 0: {
                        a_2 binding = ((CollectionFragment)this.target).binding;
                        g_2.l(binding);
                        ((CollectionItemBinding) binding).firstTab.setChecked(true);
                        return;
                    }
                    case 1: {
                        a_2 binding = ((CollectionFragment)target).binding;
                        g_2.l(binding);
                        ((CollectionItemBinding) binding).secondTab.setChecked(true);
                        return;
                    }
                }
                return;
            }
            case 3: {
                OnboardingFragment fragment = (OnboardingFragment)target;
                // A true entry means that page's show event has not been logged yet; clearing it
                // makes each page log once. A position past the array's end throws
                // ArrayIndexOutOfBoundsException.
                boolean[] pageStates = fragment.pageStates;
                if(pageStates[position]) {
                    // The event name is onboarding_show_ followed by the position, e.g.
                    // onboarding_show_2.
                    AppUtils.logEventWithDefaults(fragment, "onboarding_show_" + position, null, 6);
                    pageStates[position] = false;
                }

                // With no adapter, or an adapter whose item list holds no value yet, the page
                // contents are not updated.
                OnboardingPagerAdapter pagerAdapter = fragment.pagerAdapter;
                if(pagerAdapter != null) {
                    List value = (List)pagerAdapter.items.getValue();

                    if (value != null) {
                        OnboardingPage page = (OnboardingPage) q_2.J0(position, value);
                        // A null page is skipped.
                        if (page != null) {
                            a_2 binding = fragment.binding;
                            g_2.l(binding);
                            OnboardingPageBinding pageBinding = (OnboardingPageBinding) binding;
                            // The SwitchRunnable gets code 28, the page and the fragment. Posting
                            // it to the page root runs it later on the view's thread, not inside
                            // this callback.
                            SwitchRunnable runnable = new SwitchRunnable(28, page, fragment);
                            pageBinding.root.post(runnable);
                        }
                    }
                }
                return;
            }
            case 4: {
                OnboardingWithoutAdsFragment fragment = (OnboardingWithoutAdsFragment)target;
                boolean[] pageStates = fragment.pageStates;
                // Same once-per-page logging as kind 3, using this fragment's own pageStates
                // array.
                if(pageStates[position]) {
                    AppUtils.logEventWithDefaults(fragment, "onboarding_show_" + position, null, 6);
                    pageStates[position] = false;
                }

                // Position 0 gets the next label, first description and animation title, and
                // position 1 gets the start label, third description and my creations title. Any
                // other position leaves the texts as they are.
                if(position != 0) {
                    if(position == 1) {
                            a_2 binding = fragment.binding;
                            g_2.l(binding);
                            OnboardingBinding onboarding = (OnboardingBinding) binding;
                            String text = fragment.getString(R.string.start_text);
                            onboarding.actionButton.setText(text);
                        a_2 binding1 = fragment.binding;
                        g_2.l(binding1);
                        OnboardingBinding onboarding_1 = (OnboardingBinding) binding1;
                        String description3_text = fragment.getString(R.string.description_onboarding_3_text);
                        onboarding_1.descriptionText.setText(description3_text);
                        a_2 binding2 = fragment.binding;
                        g_2.l(binding2);
                        OnboardingBinding onboarding_2 = (OnboardingBinding) binding2;
                        String myCreations_text = fragment.getString(R.string.my_creations_text);
                        onboarding_2.titleText.setText(myCreations_text);
                    }
                    return;
                }

                // Reached only for position 0.
                a_2 binding = fragment.binding;
                g_2.l(binding);
                OnboardingBinding onboarding = (OnboardingBinding) binding;
                String text = fragment.getString(R.string.next_text);
                onboarding.actionButton.setText(text);
                a_2 binding1 = fragment.binding;
                g_2.l(binding1);
                OnboardingBinding onboarding_1 = (OnboardingBinding) binding1;
                String description1_text = fragment.getString(R.string.description_onboarding_1_text);
                onboarding_1.descriptionText.setText(description1_text);
                a_2 binding2 = fragment.binding;
                g_2.l(binding2);
                OnboardingBinding onboarding_2 = (OnboardingBinding) binding2;
                String animation_text = fragment.getString(R.string.animation_text);
                onboarding_2.titleText.setText(animation_text);
                return;
            }
            // Kind 5 passes the position to the target unchanged.
            case 5: {
                ((xk.b_2)target).invoke(position);
            }
        }
    }
}
