/*
 * Each constant carries a drawable and two string resources. The ad page carries zeros and
 * fullNativeAds true, so code must check fullNativeAds before using its resources.
 */
package app.model;

import com.evnelia.drawing.animation.R;

/**
 * The onboarding pages in order: image, title and description, and whether the page is the
 * full-screen native ad instead (NATIVE_ADS_FULL).
 */
public enum OnboardingItem {
    ANIMATION(R.drawable.gif_onboarding_1, R.string.animation_text, R.string.description_onboarding_1_text, false),
    TEMPLATE(R.drawable.image_onboard_2, R.string.template_text, R.string.description_onboarding_2_text, false),
    /**
     * 0 is never a valid resource id, so this page's three resource fields must not be loaded.
     */
    NATIVE_ADS_FULL(0, 0, 0, true),
    MY_CREATIONS(R.drawable.gif_onboarding_3, R.string.my_creations_text, R.string.description_onboarding_3_text, false);

    public final int imageRes;
    public final int primaryTextRes;
    public final int secondaryTextRes;
    public final boolean fullNativeAds;

    /**
     * Declaration order is the page order, and ListMapper.all keeps it.
     */
    OnboardingItem(int imageRes, int primaryTextRes, int secondaryTextRes, boolean fullNativeAds) {
        this.imageRes = imageRes;
        this.primaryTextRes = primaryTextRes;
        this.secondaryTextRes = secondaryTextRes;
        this.fullNativeAds = fullNativeAds;
    }
}
