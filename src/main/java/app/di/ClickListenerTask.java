/*
 * Routes a click to one of many screen actions, chosen by the mode integer given at construction,
 * with target as the object acted on. Each branch casts target to the type that its mode expects,
 * so a mismatched pair fails with a ClassCastException on the first click. Modes 5 to 10 share a
 * pattern: log an analytics event, run an optional callback held by the sheet, then dismiss the
 * sheet. Mode 25 saves and applies a language choice. Any mode without its own case, including 11,
 * is handled as the onboarding Next button.
 */
package app.di;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.util.AppUtils;
import app.animation.drawing.GuideVideoDialog;
import app.drawing.sheets.BackgroundSheet;
import app.drawing.sheets.EraserSheet;
import app.drawing.sheets.ImageBottomSheet;
import app.drawing.sheets.RatioBottomSheet;
import app.drawing.sheets.ShapeBottomSheet;
import app.drawing.sheets.StickerBottomSheet;
import app.ui.adapter.AddMoreHolder;

import androidx.viewbinding.ViewBinding;


import com.evnelia.drawing.animation.MainActivity;
import com.evnelia.drawing.animation.R;
import com.evnelia.drawing.animation.ui.ListAnimationPackFragment;
import com.evnelia.drawing.animation.ui.WelcomeBackFragment;
import com.evnelia.drawing.animation.ui.background.ChooseBackgroundFragment;
import com.norridor.data.model.Language;
import com.norridor.data.model.LanguageSelector;
import com.norridor.ui.fragment.language.LanguageFragment;
import com.norridor.ui.fragment.onboarding.OnBoardingModuleFragment;

import kotlin.jvm.internal.Intrinsics;

import databinding.OnboardingFragmentBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;









import ui.dialog.ActionDialog;
import ui.dialog.ColorPickerDialog;

import util.EventTracker;
import prefs.PreferenceProvider;
import navigation.MainNavigator;

import java.util.List;
import java.util.Locale;

public final class ClickListenerTask implements View.OnClickListener {
    /**
     * Selects the branch of onClick and is fixed for the listener's life, so one instance performs
     * the same action on every click.
     */
    public final int mode;
    /**
     * The object the action runs on; its runtime type must match what the case for the mode casts
     * it to.
     */
    public final Object target;

    public ClickListenerTask(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Each case checks target for null right after the cast and throws if it is null, because
        // casting null succeeds silently.
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                int activityState = MainActivity.defaultState;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Opens the system Wi-Fi settings screen, adding two launch flags before starting
                // it from the activity.
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                intent.addFlags(268435456);
                intent.addFlags(1073741824);
                mainActivity.startActivity(intent);
                return;
            case 1:
                AddMoreHolder addMoreHolder = (AddMoreHolder) this.target;
                int holderViewType = AddMoreHolder.viewType;
                Intrinsics.checkNotNullParameter(addMoreHolder, "this$0");
                // Delegates entirely to the holder's no-argument callback; the listener adds no
                // behaviour of its own.
                addMoreHolder.onItemClick.invoke();
                return;
            case 2:
                ListAnimationPackFragment listAnimationPackFragment = (ListAnimationPackFragment) this.target;
                int packState = ListAnimationPackFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(listAnimationPackFragment, "this$0");
                // Sends the destination id with an empty Bundle through AppUtils.sendAppEvent, as
                // case 3 does with the home destination.
                AppUtils.sendAppEvent(listAnimationPackFragment, R.id.setupTemplateAnimationFragment, new Bundle());
                return;
            case 3:
                WelcomeBackFragment welcomeBackFragment = (WelcomeBackFragment) this.target;
                Intrinsics.checkNotNullParameter(welcomeBackFragment, "this$0");
                AppUtils.sendAppEvent(welcomeBackFragment, R.id.homeFragment, new Bundle());
                return;
            case 4:
                ChooseBackgroundFragment chooseBackgroundFragment = (ChooseBackgroundFragment) this.target;
                int chooseBackgroundState = ChooseBackgroundFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(chooseBackgroundFragment, "this$0");
                // Leaves the screen through AppUtils.navigateUp without applying anything.
                AppUtils.navigateUp(chooseBackgroundFragment);
                return;
            case 5:
                BackgroundSheet backgroundSheet = (BackgroundSheet) this.target;
                int backgroundSheetState = BackgroundSheet.defaultId;
                Intrinsics.checkNotNullParameter(backgroundSheet, "this$0");
                // The event is logged first, so it is recorded even if the callback below throws.
                AppUtils.logEventWithDefaults(backgroundSheet, "background_click_apply", null, 6);
                Function0 backgroundCallback = backgroundSheet.dismissCallback;
                // The callback is optional, and the sheet is still dismissed when none was set.
                // The callback runs before dismiss, so it runs while the sheet is still showing.
                if (backgroundCallback != null) {
                    backgroundCallback.invoke();
                }
                backgroundSheet.dismiss();
                return;
            case 6:
                EraserSheet eraserSheet = (EraserSheet) this.target;
                int eraserSheetState = EraserSheet.defaultId;
                Intrinsics.checkNotNullParameter(eraserSheet, "this$0");
                AppUtils.logEventWithDefaults(eraserSheet, "eraser_click_apply", null, 6);
                Function1 eraserCallback = eraserSheet.onChange;
                if (eraserCallback != null) {
                    // Hands the sheet's selectedBrush to the listener, so the caller receives the
                    // brush chosen at the moment of the click.
                    eraserCallback.invoke(eraserSheet.selectedBrush);
                }
                eraserSheet.dismiss();
                return;
            case 7:
                ImageBottomSheet imageBottomSheet = (ImageBottomSheet) this.target;
                Intrinsics.checkNotNullParameter(imageBottomSheet, "this$0");
                AppUtils.logEventWithDefaults(imageBottomSheet, "photo_click_apply", null, 6);
                Function0 imageCallback = imageBottomSheet.cancelCallback;
                if (imageCallback != null) {
                    imageCallback.invoke();
                }
                imageBottomSheet.dismiss();
                return;
            case 8:
                RatioBottomSheet ratioBottomSheet = (RatioBottomSheet) this.target;
                Intrinsics.checkNotNullParameter(ratioBottomSheet, "this$0");
                // Unlike the other sheets, this branch logs no analytics event; it only runs the
                // callback if one is set, then dismisses.
                Function0 ratioCallback = ratioBottomSheet.ratioCallback;
                if (ratioCallback != null) {
                    ratioCallback.invoke();
                }
                ratioBottomSheet.dismiss();
                return;
            case 9:
                ShapeBottomSheet shapeBottomSheet = (ShapeBottomSheet) this.target;
                Intrinsics.checkNotNullParameter(shapeBottomSheet, "this$0");
                AppUtils.logEventWithDefaults(shapeBottomSheet, "shape_click_apply", null, 6);
                Function0 shapeCallback = shapeBottomSheet.cancelCallback;
                if (shapeCallback != null) {
                    shapeCallback.invoke();
                }
                shapeBottomSheet.dismiss();
                return;
            case 10:
                StickerBottomSheet stickerBottomSheet = (StickerBottomSheet) this.target;
                Intrinsics.checkNotNullParameter(stickerBottomSheet, "this$0");
                AppUtils.logEventWithDefaults(stickerBottomSheet, "sticker_click_apply", null, 6);
                Function0 stickerCallback = stickerBottomSheet.cancelCallback;
                if (stickerCallback != null) {
                    stickerCallback.invoke();
                }
                stickerBottomSheet.dismiss();
                return;
            case 12:
                GuideVideoDialog guideVideoDialog = (GuideVideoDialog) this.target;
                Intrinsics.checkNotNullParameter(guideVideoDialog, "this$0");
                // getDialog returns null when the fragment has no dialog, and in that case
                // dismissing is skipped rather than throwing.
                Dialog guideDialog = guideVideoDialog.getDialog();
                if (guideDialog != null) {
                    guideDialog.dismiss();
                }
                return;
            case 13:
                ActionDialog actionDialog = (ActionDialog) this.target;
                int actionDialogState = ActionDialog.defaultState;
                Intrinsics.checkNotNullParameter(actionDialog, "this$0");
                Dialog dialog = actionDialog.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Runs after the dismiss and whether or not a dialog existed, so the action fires
                // on every click.
                Function0 dismissAction = actionDialog.onDismissAction;
                if (dismissAction != null) {
                    dismissAction.invoke();
                }
                return;
            case 14:
                ColorPickerDialog colorPickerDialog = (ColorPickerDialog) this.target;
                int colorDialogState = ColorPickerDialog.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(colorPickerDialog, "this$0");
                Function1 itemClickCallback = colorPickerDialog.onSelected;
                if (itemClickCallback != null) {
                    // Reports the dialog's current selection before dismissing, so the receiver
                    // gets the value that was chosen when the button was clicked.
                    itemClickCallback.invoke(colorPickerDialog.selection);
                }
                colorPickerDialog.dismiss();
                return;
            case 25:
                LanguageFragment languageFragment = (LanguageFragment) this.target;
                int languageState = LanguageFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(languageFragment, "this$0");
                EventTracker.track(languageFragment, "click_selected_language_md");
                // Reads the list straight from the RecyclerView's adapter. That adapter must be a
                // ListAdapter holding LanguageSelector items; any other adapter or item type fails
                // with a ClassCastException, and a missing rv_language view fails with a
                // NullPointerException.
                List currentList = ((ListAdapter) ((RecyclerView) languageFragment.requireView().findViewById(R.id.rv_language)).getAdapter()).getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                Object selected = null;
                // Takes the first item whose isSelector is true. For three items where only the
                // second is selected, selected becomes the second; when none is selected it stays
                // null.
                for (Object item : currentList) {
                    if (((LanguageSelector) item).isSelector()) {
                        selected = item;
                        break;
                    }
                }
                LanguageSelector languageSelector = (LanguageSelector) selected;
                Language language = languageSelector != null ? languageSelector.getLanguage() : null;
                String countryCode = language != null ? language.getCountryCode() : null;
                // Falls back to English's country code when nothing is selected or the selected
                // language has no code, so a code is always saved and applied.
                if (countryCode == null) {
                    countryCode = Language.ENGLISH.getCountryCode();
                }
                // Persists the code under pref_language_code with apply, which writes
                // asynchronously, before the locale is changed in memory.
                PreferenceProvider preferenceProvider = new PreferenceProvider(languageFragment.requireContext());
                ((SharedPreferences) preferenceProvider.getPreferences().getValue()).edit()
                        .putString("pref_language_code", countryCode).apply();
                Intrinsics.checkNotNullParameter(countryCode, "languageCode");
                // The code is applied three ways: as the JVM default locale, to the resources of
                // the activity, and to the application's resources with the layout direction, so the
                // screens shown next use it.
                Locale locale = new Locale(countryCode);
                Locale.setDefault(locale);
                // This fresh Configuration carries only the locale into the activity's resources.
                Configuration configuration = new Configuration();
                configuration.setLocale(locale);
                Context context = languageFragment.requireActivity();
                context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
                Context requireContext = languageFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                Locale locale2 = new Locale(countryCode);
                Locale.setDefault(locale2);
                // Starts from the context's current configuration so its other settings are kept.
                // It also sets the layout direction, so right-to-left locales flip the layout.
                Configuration configuration2 = requireContext.getResources().getConfiguration();
                configuration2.setLocale(locale2);
                configuration2.setLayoutDirection(locale2);
                requireContext.getApplicationContext().getResources().updateConfiguration(configuration2, requireContext.getResources().getDisplayMetrics());
                // Both outcomes call navigateNextFromConfig, so the chosen code does not change
                // which path is taken.
                if (Intrinsics.areEqual(countryCode, Language.ENGLISH.getCountryCode())) {
                    languageFragment.navigateNextFromConfig();
                    return;
                } else {
                    languageFragment.navigateNextFromConfig();
                    return;
                }
            default:
                // Reached for every mode not listed above, so target must then be the onboarding
                // fragment.
                OnBoardingModuleFragment onBoardingFragment = (OnBoardingModuleFragment) this.target;
                Intrinsics.checkNotNullParameter(onBoardingFragment, "this$0");
                ViewBinding viewBinding = onBoardingFragment.binding;
                // Throws if the fragment's binding is null at click time.
                Intrinsics.checkNotNull(viewBinding);
                // Compares the pager position with the last page index. With three pages, position
                // 2 finishes onboarding, while positions 0 and 1 advance.
                if (((OnboardingFragmentBinding) viewBinding).viewPager.getCurrentItem() == onBoardingFragment.pages().size() - 1) {
                    MainNavigator mainNavigator = onBoardingFragment.navigator;
                    // finishOnboarding is called only when a navigator is set, but the get-started
                    // event is tracked either way.
                    if (mainNavigator != null) {
                        ((MainActivity) onBoardingFragment.requireActivity()).finishOnboarding();
                    }
                    EventTracker.track(onBoardingFragment, "onboard_click_get_started_md");
                    return;
                }
                ViewBinding viewBinding2 = onBoardingFragment.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ViewPager2 viewPager2 = ((OnboardingFragmentBinding) viewBinding2).viewPager;
                Intrinsics.checkNotNullExpressionValue(viewPager2, "viewPager");
                // Moves one page forward with a smooth scroll. ViewPager2 updates getCurrentItem
                // at once, so the event below carries the new index, for example
                // onboard_click_next_md_1 after leaving page 0.
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1, true);
                ViewBinding viewBinding3 = onBoardingFragment.binding;
                Intrinsics.checkNotNull(viewBinding3);
                EventTracker.track(onBoardingFragment, "onboard_click_next_md_" + ((OnboardingFragmentBinding) viewBinding3).viewPager.getCurrentItem());
                return;
        }
    }
}
