/*
 * One Function1 class serves five UI handlers, picked by kind and applied to the target object.
 * They cover the emoji rating, a one-shot delayed runnable, language picks, the ad onboarding page
 * and onboarding page changes. The rating handler swaps the face image and forwards the rating.
 * The language handler rebuilds the selector list and loads a native ad once. The ad page handler
 * shows a ready native ad or starts a load. The page-change handler sets controls, loads ads,
 * records the current page in the view model, logs events and sets the Lottie view by the next
 * page.
 */
package app.onboarding.ui;

import android.content.res.Resources;
import android.os.BaseBundle;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.veltelix.ads.NativeAdView;
import com.bumptech.glide.Helpers;
import com.bumptech.glide.d_2;
import com.evnelia.drawing.animation.R;
import com.norridor.data.model.Language;
import com.norridor.data.model.LanguageSelector;
import com.norridor.data.model.OnboardingConfig;
import com.norridor.data.model.OnboardingItem;
import com.norridor.ui.fragment.language.LanguageFragment;
import com.norridor.ui.fragment.onboarding.OnBoardingModuleFragment;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import adpage.AdLoadCallback;
import adpage.AdOnboardingFragment;

import analytics.ContextSwitcher;

import app.ads.AdManager;

import databinding.EmojiRatingBinding;
import databinding.LanguageBinding;
import databinding.OnboardingFragmentBinding;
import databinding.OnboardingPageBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kk.f_2;
import kk.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import language.LanguageListState;

import m0.j_2;
import m0.q_2;

import util.DelayedRunnable;

import viewmodel.OnboardingViewModel;

/**
 * Each instance binds one handler to one target, so the same class can be handed to many
 * Kotlin-style callback setters.
 */
public final class OnboardingCallback implements Function1 {
    /** Selects which of the handlers sharing this class runs. */
    public final int kind;
    /**
     * The object the chosen handler acts on. Its runtime type must match kind, or the cast at the
     * start of invoke throws ClassCastException.
     */
    public final Object target;

    /**
     * Pairs a target with the kind of handler that will act on it when invoke is called.
     */
    public OnboardingCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Casts the target and the argument to the types the chosen handler expects, runs that
     * handler, and returns Unit for every kind.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        switch (this.kind) {
            case 0: {
                EmojiRatingDialog emojiRatingDialog = (EmojiRatingDialog) obj2;
                // The argument must be an Integer rating; a null or other type fails here before
                // any view is touched.
                int intValue = ((Integer) obj).intValue();
                int i2 = EmojiRatingDialog.DEFAULT_RATING;
                Intrinsics.checkNotNullParameter(emojiRatingDialog, "this$0");
                EmojiRatingBinding emojiRatingBinding = emojiRatingDialog.binding;
                Intrinsics.checkNotNull(emojiRatingBinding);
                // The submit button is enabled as soon as any rating arrives, whatever its value.
                emojiRatingBinding.submitButton.setEnabled(true);
                int i;
                // Values 1 to 4 get their own face. Any other value, including 5, 0 or a negative
                // number, falls through to ic_star_emo_5; for example 7 shows the fifth face.
                if (intValue == 1) {
                    i = R.drawable.ic_star_emo_1;
                } else if (intValue == 2) {
                    i = R.drawable.ic_star_emo_2;
                } else if (intValue == 3) {
                    i = R.drawable.ic_star_emo_3;
                } else if (intValue != 4) {
                    i = R.drawable.ic_star_emo_5;
                } else {
                    i = R.drawable.ic_star_emo_4;
                }
                EmojiRatingBinding emojiRatingBinding2 = emojiRatingDialog.binding;
                Intrinsics.checkNotNull(emojiRatingBinding2);
                Resources resources = emojiRatingDialog.getResources();
                Resources.Theme theme = emojiRatingDialog.requireContext().getTheme();
                ThreadLocal threadLocal = q_2.a;
                // The drawable is resolved through j_2.a with the dialog's resources and theme, so
                // it needs an attached context.
                emojiRatingBinding2.emojiImage.setImageDrawable(j_2.a(resources, i, theme));
                // The rating goes on to onRateListener only if one is set. With none, the image
                // still updates and the rating goes nowhere else.
                Function1 itemClickCallback = emojiRatingDialog.onRateListener;
                if (itemClickCallback != null) {
                    itemClickCallback.invoke(Integer.valueOf(intValue));
                }
                break;
            }
            case 1:
                // Runs the pending runnable at most once; the Boolean argument is cast but does
                // not change what happens.
                DelayedRunnable delayedRunnable = (DelayedRunnable) obj2;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(delayedRunnable, "this$0");
                Runnable runnable = delayedRunnable.runnable;
                if (runnable != null) {
                    runnable.run();
                }
                // Clearing the field after running means a second invoke finds null and does
                // nothing.
                delayedRunnable.runnable = null;
                break;
            case 2:
                LanguageFragment languageFragment = (LanguageFragment) obj2;
                int i3 = LanguageFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(languageFragment, "this$0");
                LanguageSelector languageSelector = (LanguageSelector) obj;
                Intrinsics.checkNotNullParameter(languageSelector, "it");
                m_2 lazy2 = languageFragment.languageAdapter;
                // indexOf returns -1 when the selector is not in the current list; then no rebuilt
                // entry is marked selected.
                int indexOf = ((LanguageListState) lazy2.getValue()).getSelectors().indexOf(languageSelector);
                OnboardingConfig onboardingConfig = (OnboardingConfig) languageFragment.onboardingConfig.getValue();
                // The list is rebuilt from the configured languages, not from the old selectors,
                // so order and length follow the config.
                Language[] languageArr = (Language[]) ((Collection) onboardingConfig.languages).toArray(new Language[0]);
                ArrayList arrayList = new ArrayList(languageArr.length);
                int i4 = 0;
                // Marks only the entry whose position equals indexOf. With languages A, B, C and
                // indexOf 1, the selectors become (A,false), (B,true), (C,false).
                for (Language language : languageArr) {
                    int i5 = i4 + 1;
                    arrayList.add(new LanguageSelector(language, i4 == indexOf));
                    i4 = i5;
                }
                ((LanguageListState) lazy2.getValue()).setSelectors(arrayList);
                // The flag is cleared before the ad call, so only the first selection in this
                // fragment's life loads the language native ad.
                if (languageFragment.isFirstLaunch) {
                    languageFragment.isFirstLaunch = false;
                    FragmentActivity requireActivity = languageFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    LanguageBinding languageBinding = (LanguageBinding) languageFragment.binding;
                    Intrinsics.checkNotNull(languageBinding);
                    NativeAdView nativeAd = languageBinding.nativeAd;
                    Intrinsics.checkNotNullExpressionValue(nativeAd, "nativeAd");
                    // The template type comes from the fragment's templateType value, read when
                    // this selection happens.
                    Helpers.loadAndShowNative(requireActivity, nativeAd, "native_language", ((Number) languageFragment.templateType.getValue()).intValue());
                    break;
                }
                break;
            case 3:
                AdOnboardingFragment adOnboardingFragment = (AdOnboardingFragment) obj2;
                String str = (String) obj;
                int i6 = AdOnboardingFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(adOnboardingFragment, "this$0");
                // Only the string "advertisement" triggers work. areEqual also accepts null, so a
                // null or any other page type returns Unit untouched.
                if (Intrinsics.areEqual(str, "advertisement")) {
                    OnboardingPageBinding onboardingPageBinding = (OnboardingPageBinding) adOnboardingFragment.binding;
                    Intrinsics.checkNotNull(onboardingPageBinding);
                    ConstraintLayout constraintLayout = onboardingPageBinding.adLayout.root;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                    // The ad layout root goes through d_2.M before the AdManager is set up.
                    d_2.M(constraintLayout);
                    FragmentActivity requireActivity2 = adOnboardingFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                    // Lazily creates the shared AdManager with this activity. Later calls reuse it
                    // whatever activity they come from.
                    if (AdManager.instance == null) {
                        AdManager.instance = new AdManager(requireActivity2);
                    }
                    AdManager adManager = AdManager.instance;
                    Intrinsics.checkNotNull(adManager);
                    // Without arguments, the native ad view keeps its current template type. With
                    // arguments, getInt returns 0 when the key is absent.
                    BaseBundle arguments = adOnboardingFragment.getArguments();
                    if (arguments != null) {
                        // The key, trailing space included, must match exactly the one the
                        // arguments were stored under.
                        int i7 = arguments.getInt("BUNDLE_NATIVE_RES ");
                        OnboardingPageBinding onboardingPageBinding2 = (OnboardingPageBinding) adOnboardingFragment.binding;
                        Intrinsics.checkNotNull(onboardingPageBinding2);
                        onboardingPageBinding2.nativeAdView.setAdmobTemplateType(i7);
                    }
                    // A ready ad is shown at once and the ad view made visible (0 is
                    // View.VISIBLE). The ad layout root is again passed to d_2.M.
                    if (adManager.isNativeReady("native_onboard_full")) {
                        FragmentActivity requireActivity3 = adOnboardingFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                        OnboardingPageBinding onboardingPageBinding3 = (OnboardingPageBinding) adOnboardingFragment.binding;
                        Intrinsics.checkNotNull(onboardingPageBinding3);
                        NativeAdView nativeAdView2 = onboardingPageBinding3.nativeAdView;
                        Intrinsics.checkNotNullExpressionValue(nativeAdView2, "nativeAdView");
                        adManager.showNativeAd(requireActivity3, nativeAdView2, "native_onboard_full");
                        OnboardingPageBinding onboardingPageBinding4 = (OnboardingPageBinding) adOnboardingFragment.binding;
                        Intrinsics.checkNotNull(onboardingPageBinding4);
                        NativeAdView nativeAdView3 = onboardingPageBinding4.nativeAdView;
                        Intrinsics.checkNotNullExpressionValue(nativeAdView3, "nativeAdView");
                        nativeAdView3.setVisibility(0);
                        OnboardingPageBinding onboardingPageBinding5 = (OnboardingPageBinding) adOnboardingFragment.binding;
                        Intrinsics.checkNotNull(onboardingPageBinding5);
                        ConstraintLayout constraintLayout2 = onboardingPageBinding5.adLayout.root;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "getRoot(...)");
                        d_2.M(constraintLayout2);
                    } else {
                        OnboardingPageBinding onboardingPageBinding6 = (OnboardingPageBinding) adOnboardingFragment.binding;
                        Intrinsics.checkNotNull(onboardingPageBinding6);
                        ConstraintLayout constraintLayout3 = onboardingPageBinding6.adLayout.root;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout3, "getRoot(...)");
                        constraintLayout3.setVisibility(0);
                        FragmentActivity requireActivity4 = adOnboardingFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity(...)");
                        adManager.nativeManager.loadWithCallback(requireActivity4, "native_onboard_full", new AdLoadCallback(adOnboardingFragment, adManager));
                    }
                    break;
                }
                break;
            default: {
                // Any kind other than 0 to 3 lands here; the argument is the index of the page now
                // shown.
                OnBoardingModuleFragment onBoardingModuleFragment = (OnBoardingModuleFragment) obj2;
                int intValue = ((Integer) obj).intValue();
                int i8 = OnBoardingModuleFragment.PAGE_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(onBoardingModuleFragment, "this$0");
                // get throws if the index is outside the items list, so callers must pass a valid
                // page position.
                OnboardingItem onboardingItem = (OnboardingItem) onBoardingModuleFragment.getItems().get(intValue);
                // The page type picks one of three branches: an advertisement page, the last page,
                // or any other page. The order matters because the last-page test comes before the
                // index 0 and 1 logging.
                boolean areEqual = Intrinsics.areEqual(onboardingItem.getType(), "advertisement");
                f_2 viewModelLazy = onBoardingModuleFragment.viewModel;
                // On an advertisement page, the next button, native ad and dots go through d_2.M.
                // setAdVisible(false) is then called, the page type is recorded and the
                // full-native event is logged.
                if (areEqual) {
                    OnboardingFragmentBinding onboardingFragmentBinding = (OnboardingFragmentBinding) onBoardingModuleFragment.binding;
                    Intrinsics.checkNotNull(onboardingFragmentBinding);
                    TextView textView = onboardingFragmentBinding.btnNextModule;
                    Intrinsics.checkNotNullExpressionValue(textView, "btnNextModule");
                    d_2.M(textView);
                    OnboardingFragmentBinding onboardingFragmentBinding2 = (OnboardingFragmentBinding) onBoardingModuleFragment.binding;
                    Intrinsics.checkNotNull(onboardingFragmentBinding2);
                    NativeAdView nativeAd2 = onboardingFragmentBinding2.nativeAd;
                    Intrinsics.checkNotNullExpressionValue(nativeAd2, "nativeAd");
                    d_2.M(nativeAd2);
                    OnboardingFragmentBinding onboardingFragmentBinding3 = (OnboardingFragmentBinding) onBoardingModuleFragment.binding;
                    Intrinsics.checkNotNull(onboardingFragmentBinding3);
                    DotsIndicator dotsIndicator = onboardingFragmentBinding3.dotIndicator;
                    Intrinsics.checkNotNullExpressionValue(dotsIndicator, "dotIndicator");
                    d_2.M(dotsIndicator);
                    onBoardingModuleFragment.setAdVisible(false);
                    OnboardingViewModel onboardingViewModel = (OnboardingViewModel) viewModelLazy.getValue();
                    String page = onboardingItem.getType();
                    Intrinsics.checkNotNullParameter(page, "page");
                    // The page type string is handed to the view model's currentPage through k,
                    // the same in all three branches.
                    onboardingViewModel.currentPage.k(page);
                    ContextSwitcher.logEvent(onBoardingModuleFragment, "show_full_native_onboarding_md");
                } else if (intValue == onBoardingModuleFragment.getItems().size() - 1) {
                    OnboardingFragmentBinding onboardingFragmentBinding4 = (OnboardingFragmentBinding) onBoardingModuleFragment.binding;
                    Intrinsics.checkNotNull(onboardingFragmentBinding4);
                    NativeAdView nativeAd3 = onboardingFragmentBinding4.nativeAd;
                    Intrinsics.checkNotNullExpressionValue(nativeAd3, "nativeAd");
                    nativeAd3.setVisibility(0);
                    OnboardingFragmentBinding onboardingFragmentBinding5 = (OnboardingFragmentBinding) onBoardingModuleFragment.binding;
                    Intrinsics.checkNotNull(onboardingFragmentBinding5);
                    DotsIndicator dotsIndicator2 = onboardingFragmentBinding5.dotIndicator;
                    Intrinsics.checkNotNullExpressionValue(dotsIndicator2, "dotIndicator");
                    dotsIndicator2.setVisibility(0);
                    OnboardingFragmentBinding onboardingFragmentBinding6 = (OnboardingFragmentBinding) onBoardingModuleFragment.binding;
                    Intrinsics.checkNotNull(onboardingFragmentBinding6);
                    TextView textView2 = onboardingFragmentBinding6.btnNextModule;
                    Intrinsics.checkNotNullExpressionValue(textView2, "btnNextModule");
                    textView2.setVisibility(0);
                    // Only this branch calls setAdVisible(true); the other two pass false.
                    onBoardingModuleFragment.setAdVisible(true);
                    FragmentActivity requireActivity5 = onBoardingModuleFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity5, "requireActivity(...)");
                    OnboardingFragmentBinding onboardingFragmentBinding7 = (OnboardingFragmentBinding) onBoardingModuleFragment.binding;
                    Intrinsics.checkNotNull(onboardingFragmentBinding7);
                    NativeAdView nativeAdView4 = onboardingFragmentBinding7.nativeAd;
                    Intrinsics.checkNotNullExpressionValue(nativeAdView4, "nativeAd");
                    // The last page loads the native_onboard3 placement, laid out with the item's
                    // own native layout resource.
                    Helpers.loadAndShowNative(requireActivity5, nativeAdView4, "native_onboard3", onboardingItem.getNativeAdsLayoutRes());
                    OnboardingViewModel onboardingViewModel2 = (OnboardingViewModel) viewModelLazy.getValue();
                    String page = onboardingItem.getType();
                    Intrinsics.checkNotNullParameter(page, "page");
                    onboardingViewModel2.currentPage.k(page);
                    ContextSwitcher.logEvent(onBoardingModuleFragment, "show_onboarding_3_md");
                } else {
                    // Only indexes 0 and 1 log an event here; middle pages at index 2 or beyond
                    // log nothing.
                    if (intValue == 0) {
                        ContextSwitcher.logEvent(onBoardingModuleFragment, "show_onboarding_1_md");
                    } else {
                        if (intValue == 1) {
                            ContextSwitcher.logEvent(onBoardingModuleFragment, "show_onboarding_2_md");
                        }
                    }
                    OnboardingFragmentBinding onboardingFragmentBinding8 = (OnboardingFragmentBinding) onBoardingModuleFragment.binding;
                    Intrinsics.checkNotNull(onboardingFragmentBinding8);
                    DotsIndicator dotsIndicator3 = onboardingFragmentBinding8.dotIndicator;
                    Intrinsics.checkNotNullExpressionValue(dotsIndicator3, "dotIndicator");
                    dotsIndicator3.setVisibility(0);
                    OnboardingFragmentBinding onboardingFragmentBinding9 = (OnboardingFragmentBinding) onBoardingModuleFragment.binding;
                    Intrinsics.checkNotNull(onboardingFragmentBinding9);
                    TextView textView3 = onboardingFragmentBinding9.btnNextModule;
                    Intrinsics.checkNotNullExpressionValue(textView3, "btnNextModule");
                    textView3.setVisibility(0);
                    OnboardingFragmentBinding onboardingFragmentBinding10 = (OnboardingFragmentBinding) onBoardingModuleFragment.binding;
                    Intrinsics.checkNotNull(onboardingFragmentBinding10);
                    NativeAdView nativeAd4 = onboardingFragmentBinding10.nativeAd;
                    Intrinsics.checkNotNullExpressionValue(nativeAd4, "nativeAd");
                    nativeAd4.setVisibility(0);
                    onBoardingModuleFragment.setAdVisible(false);
                    FragmentActivity requireActivity6 = onBoardingModuleFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity6, "requireActivity(...)");
                    OnboardingFragmentBinding onboardingFragmentBinding11 = (OnboardingFragmentBinding) onBoardingModuleFragment.binding;
                    Intrinsics.checkNotNull(onboardingFragmentBinding11);
                    NativeAdView nativeAdView5 = onboardingFragmentBinding11.nativeAd;
                    Intrinsics.checkNotNullExpressionValue(nativeAdView5, "nativeAd");
                    // Other pages load the native_onboard2 placement with the item's layout
                    // resource after making the ad, dots and button visible.
                    Helpers.loadAndShowNative(requireActivity6, nativeAdView5, "native_onboard2", onboardingItem.getNativeAdsLayoutRes());
                    OnboardingViewModel onboardingViewModel3 = (OnboardingViewModel) viewModelLazy.getValue();
                    String page = onboardingItem.getType();
                    Intrinsics.checkNotNullParameter(page, "page");
                    onboardingViewModel3.currentPage.k(page);
                }
                // The Lottie view depends on the next page, not the current one.
                int i9 = intValue + 1;
                if (i9 < onBoardingModuleFragment.getItems().size()) {
                    List items = onBoardingModuleFragment.getItems();
                    // The range check yields null outside the list, and a null next item is
                    // treated like a non-advertisement page.
                    OnboardingItem onboardingItem2 = (OnboardingItem) (i9 >= 0 && i9 < items.size() ? items.get(i9) : null);
                    // With items [page, page, ad], index 1 sees index 2 is an ad, so the Lottie
                    // view is made visible. Index 0 sees a plain page, so the Lottie view goes to
                    // d_2.M.
                    if (onboardingItem2 == null || !Intrinsics.areEqual(onboardingItem2.getType(), "advertisement")) {
                        OnboardingFragmentBinding onboardingFragmentBinding12 = (OnboardingFragmentBinding) onBoardingModuleFragment.binding;
                        Intrinsics.checkNotNull(onboardingFragmentBinding12);
                        LottieAnimationView lottieAnimationView = onboardingFragmentBinding12.lottieAnim;
                        Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "lottieAnim");
                        d_2.M(lottieAnimationView);
                    } else {
                        OnboardingFragmentBinding onboardingFragmentBinding13 = (OnboardingFragmentBinding) onBoardingModuleFragment.binding;
                        Intrinsics.checkNotNull(onboardingFragmentBinding13);
                        LottieAnimationView lottieAnimationView2 = onboardingFragmentBinding13.lottieAnim;
                        Intrinsics.checkNotNullExpressionValue(lottieAnimationView2, "lottieAnim");
                        lottieAnimationView2.setVisibility(0);
                    }
                } else {
                    OnboardingFragmentBinding onboardingFragmentBinding14 = (OnboardingFragmentBinding) onBoardingModuleFragment.binding;
                    Intrinsics.checkNotNull(onboardingFragmentBinding14);
                    LottieAnimationView lottieAnimationView3 = onboardingFragmentBinding14.lottieAnim;
                    Intrinsics.checkNotNullExpressionValue(lottieAnimationView3, "lottieAnim");
                    d_2.M(lottieAnimationView3);
                }
                break;
            }
        }
        return unit;
    }
}
