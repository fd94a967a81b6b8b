/*
 * Builds onboarding pages from a lazily created list of OnboardingItem values, which getItemCount
 * and createFragment both read. Each createFragment call makes a fresh OnboardingFragment. Its
 * argument bundle carries the item's image, primary and secondary text resources and fullNativeAds
 * flag. When showBackground is true, it also carries the bg_onboard_1 background.
 */
package app.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.evnelia.drawing.animation.R;

import java.util.List;

import app.model.OnboardingPageList;
import app.model.OnboardingItem;
import app.ui.onboarding.OnboardingFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPagerAdapter extends FragmentStateAdapter {
    public final Fragment fragment;
    public final boolean showBackground;
    public final Lazy items;

    public OnboardingPagerAdapter(Fragment fragment, boolean showBackground) {
        super(fragment);
        this.fragment = fragment;
        this.showBackground = showBackground;
        // The page list is not built until the first getItemCount or createFragment call reads
        // items.getValue(). After that, the same list serves both calls.
        this.items = LazyKt.lazy(new OnboardingPageList(this));
    }

    @Override
    public Fragment createFragment(int position) {
        Integer drawable;

        OnboardingItem onboardingItem = (OnboardingItem) ((List) items.getValue()).get(position);

        // The background is the same drawable for every position. When showBackground is false,
        // EXTRA_BACKGROUND is left out of the bundle entirely rather than stored as some default
        // number.
        if (showBackground) {
            drawable = R.drawable.bg_onboard_1;
        } else {
            drawable = null;
        }
        Intrinsics.checkNotNullParameter(onboardingItem, "onboardingItem");
        Fragment fragment = new OnboardingFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_IMAGE", onboardingItem.imageRes);
        args.putInt("KEY_PRIMARY_TEXT", onboardingItem.primaryTextRes);
        args.putInt("KEY_SECONDARY_TEXT", onboardingItem.secondaryTextRes);
        args.putBoolean("KEY_FULL_NATIVE_ADS", onboardingItem.fullNativeAds);

        if (drawable != null) {
            args.putInt("EXTRA_BACKGROUND", drawable.intValue());
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return ((List) items.getValue()).size();
    }
}
