/*
 * all is built once in the enum's declaration order and wrapped unmodifiable, so a caller wanting
 * a filtered list must copy it first.
 */
package app.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The onboarding page list: all pages, and the full-screen native-ad page dropped when that ad is off. */
public final class ListMapper {
    public static final List<OnboardingItem> all = Collections.unmodifiableList(Arrays.asList(OnboardingItem.values()));
    public static final OnboardingItem NATIVE_ADS_FULL = OnboardingItem.NATIVE_ADS_FULL;

    private ListMapper() {
    }
}
