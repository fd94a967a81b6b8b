/*
 * Feeds ViewPager2 with pages in one of three modes, fixed by which constructor ran: type 0 for
 * home category pages, type 1 for two collection pages, type 2 for onboarding pages. The mode
 * decides what the items list holds and how createFragment turns the item at a position into a new
 * fragment. getItemCount returns the list size in every mode.
 */
package app.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.collection.ui.CollectionFragment;
import app.home.wiring.AnimationCategoryFragment;
import kotlin.jvm.internal.Intrinsics;
import app.onboarding.AdOnboardingFragment;
import app.onboarding.ImageOnboardingFragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.evnelia.drawing.animation.model.CategoryAnimationPackV12;
import com.evnelia.drawing.animation.ui.home.HomeCategoryFragment;
import com.norridor.data.model.OnboardingItem;

import java.util.List;

public final class MainPagerAdapter extends FragmentStateAdapter {

    /**
     * Holds CategoryAnimationPackV12 for type 0, CollectionFragment templates for type 1 and
     * OnboardingItem for type 2; createFragment casts to match, so a list of the wrong class fails
     * with ClassCastException.
     */
    public final List<?> items;
    public final int type;

    public MainPagerAdapter(FragmentActivity activity, List<?> items) {
        super(activity.getSupportFragmentManager(), activity.getLifecycle());
        // The null check runs after super, so a null list only fails here, with the parameter name
        // in the message.
        this.type = 2;
        Intrinsics.checkNotNullParameter(items, "onBoardingItems");
        this.items = items;
    }

    public MainPagerAdapter(Fragment fragment) {
        super(fragment);
        this.type = 1;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // These two fragments serve as templates that carry only the indexes 0 and 1; they are not
        // returned as pages.
        CollectionFragment category1 = new CollectionFragment();
        category1.index = 0;
        CollectionFragment category2 = new CollectionFragment();
        category2.index = 1;
        // A fixed list of two, so this mode always has two pages.
        this.items = java.util.Arrays.asList(category1, category2);
    }

    public MainPagerAdapter(HomeCategoryFragment homeCategoryFragment, List<?> animationCategoryPackList) {
        super(homeCategoryFragment);
        this.type = 0;
        Intrinsics.checkNotNullParameter(animationCategoryPackList, "listAnimationCategory");
        this.items = animationCategoryPackList;
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        switch (type){
            case 0:{
                // Position indexes the category list; one page per category.
                CategoryAnimationPackV12 animationCategoryType = (CategoryAnimationPackV12) items.get(position);
                Intrinsics.checkNotNullParameter(animationCategoryType, "animationCategoryType");
                List<CategoryAnimationPackV12> listAnimationCategory = (List<CategoryAnimationPackV12>) items;
                Intrinsics.checkNotNullParameter(listAnimationCategory, "listAnimationCategory");
                AnimationCategoryFragment animationCategoryFragment = new AnimationCategoryFragment();
                Object categoryAnimation = null;
                List listAnimationPack = null;
                // Finds the first category whose title equals the one at position; with titles [A,
                // B, A], position 2 resolves to index 0 and shows that category's packs.
                for (Object element : listAnimationCategory) {
                    if (Intrinsics.areEqual(((CategoryAnimationPackV12) element).getTitle(), animationCategoryType.getTitle())) {
                        categoryAnimation = element;
                        break;
                    }
                }
                CategoryAnimationPackV12 animationCategory = (CategoryAnimationPackV12) categoryAnimation;

                // The search always finds at least the item itself, since areEqual treats two null
                // titles as equal.
                if (animationCategory != null) {
                    listAnimationPack = animationCategory.getListAnimationPack();
                }
                // A category with a null pack list gets an empty list, so the fragment never
                // receives null.
                if (listAnimationPack == null) {
                    listAnimationPack = java.util.Collections.emptyList();
                    animationCategoryFragment.items = listAnimationPack;
                    fragment = animationCategoryFragment;
                    break;
                }
                animationCategoryFragment.items = listAnimationPack;
                fragment = animationCategoryFragment;
                break;
            }
            case 1: {
                // A new page each time: ViewPager2 may ask again for a page it dropped.
                CollectionFragment page = new CollectionFragment();
                // Only the index is copied from the template into the new page.
                page.index = ((CollectionFragment) this.items.get(position)).index;
                fragment = page;
                break;
            }
            default:{
                OnboardingItem onboardingItem = (OnboardingItem) items.get(position);
                String itemType = onboardingItem.getType();
                // The image type and any unknown type both produce an image page holding the
                // serialized item under ONBOARDING_ITEM.
                if ("image".equals(itemType)) {
                    fragment = new ImageOnboardingFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ONBOARDING_ITEM", onboardingItem);
                    fragment.setArguments(bundle);
                } else if ("advertisement".equals(itemType)) {
                    int nativeAdsLayoutRes = onboardingItem.getNativeAdsLayoutRes();
                    fragment = new AdOnboardingFragment();
                    Bundle bundle = new Bundle();
                    // The key ends with a space, so the reading fragment must use this exact
                    // string.
                    bundle.putInt("BUNDLE_NATIVE_RES ", nativeAdsLayoutRes);
                    fragment.setArguments(bundle);
                } else {
                    fragment = new ImageOnboardingFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ONBOARDING_ITEM", onboardingItem);
                    fragment.setArguments(bundle);
                }
                break;

            }
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // Every mode returns the list size; in type 1 this is 2.
        switch (type){
            case 0:{
                return items.size();
            }

            case 1:{
                return items.size();
            }
            default:{
                return items.size();
            }
        }

    }
}
