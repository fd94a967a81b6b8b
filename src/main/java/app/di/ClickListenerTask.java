package app.di;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.provider.Settings;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.ads.util.AppUtils;
import app.animation.drawing.ColorPickerSheet;
import app.animation.drawing.GuideVideoDialog;
import app.datastore.CaseLambda;
import app.drawing.sheets.BackgroundSheet;
import app.drawing.sheets.EraserSheet;
import app.drawing.sheets.ImageBottomSheet;
import app.drawing.sheets.RatioBottomSheet;
import app.drawing.sheets.ShapeBottomSheet;
import app.drawing.sheets.StickerBottomSheet;
import app.ui.adapter.AddMoreHolder;

import bindings.ViewBinding;

import collections.FrozenMap;
import collections.FrozenSetBuilder;

import com.evnelia.drawing.animation.MainActivity;
import com.evnelia.drawing.animation.R;
import com.evnelia.drawing.animation.ui.ListAnimationPackFragment;
import com.evnelia.drawing.animation.ui.WelcomeBackFragment;
import com.evnelia.drawing.animation.ui.background.ChooseBackgroundFragment;
import com.facebook.internal.r0_2;
import com.facebook.login.DeviceAuthDialog;
import com.norridor.data.model.Language;
import com.norridor.data.model.LanguageSelector;
import com.norridor.ui.fragment.language.LanguageFragment;
import com.norridor.ui.fragment.onboarding.OnBoardingModuleFragment;

import common.Intrinsics;
import common.PlayerControls;
import common.SettingViewHolder;
import common.TrackSettingsAdapter;

import databinding.ColorPickerSheetBinding;
import databinding.OnboardingFragmentBinding;

import functions.Function0;
import functions.ItemClickCallback;

import inputfield.ClearTextAction;
import inputfield.DropdownAction;
import inputfield.PasswordToggleAction;

import ir.kotlin.kavehcolorpicker.KavehColorPicker;

import languageui.LanguageClickHandler;
import languageui.LanguageListState;

import onboarding.MainNavigator;

import playback.LocalPlayer;
import playback.PlayerHandle;

import preferences.LanguagePreferences;

import stdlib.Lazy2;

import trackselection.TrackOverride;
import trackselection.TrackOverrides;
import trackselection.TrackParameters;
import trackselection.TrackParametersBuilder;
import trackselection.TrackSelectorParameters;

import ui.dialog.ActionDialog;
import ui.dialog.ColorPickerDialog;

import util.EventTracker;
import util.MimeTypeUtil;
import util.PlatformInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * One click listener shared by many screens. The mode selects the action, and the target must be
 * the type that mode casts to, or the click throws ClassCastException. Any mode above 25 goes to
 * the onboarding branch.
 */
public final class ClickListenerTask implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ClickListenerTask(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                int activityState = MainActivity.defaultState;
                Intrinsics.o(mainActivity, "this$0");
                // Opens the system Wi-Fi settings; both flag bits are set on the intent before the
                // activity starts it.
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                intent.addFlags(268435456);
                intent.addFlags(1073741824);
                mainActivity.startActivity(intent);
                return;
            case 1:
                AddMoreHolder addMoreHolder = (AddMoreHolder) this.target;
                int holderViewType = AddMoreHolder.viewType;
                Intrinsics.o(addMoreHolder, "this$0");
                // The holder only forwards the click; whoever set its callback decides what
                // happens.
                addMoreHolder.onItemClick.invoke();
                return;
            case 2:
                ListAnimationPackFragment listAnimationPackFragment = (ListAnimationPackFragment) this.target;
                int packState = ListAnimationPackFragment.DEFAULT_VALUE;
                Intrinsics.o(listAnimationPackFragment, "this$0");
                // Passes the template setup destination id with no arguments; case 3 does the same
                // with the home id.
                AppUtils.sendAppEvent(listAnimationPackFragment, R.id.setupTemplateAnimationFragment, null);
                return;
            case 3:
                WelcomeBackFragment welcomeBackFragment = (WelcomeBackFragment) this.target;
                int welcomeState = WelcomeBackFragment.initialFlag;
                Intrinsics.o(welcomeBackFragment, "this$0");
                AppUtils.sendAppEvent(welcomeBackFragment, R.id.homeFragment, null);
                return;
            case 4:
                ChooseBackgroundFragment chooseBackgroundFragment = (ChooseBackgroundFragment) this.target;
                int chooseBackgroundState = ChooseBackgroundFragment.defaultIndex;
                Intrinsics.o(chooseBackgroundFragment, "this$0");
                AppUtils.navigateUp(chooseBackgroundFragment);
                return;
            case 5:
                BackgroundSheet backgroundSheet = (BackgroundSheet) this.target;
                int backgroundSheetState = BackgroundSheet.defaultId;
                Intrinsics.o(backgroundSheet, "this$0");
                // Cases 5 to 10 share one shape: log the apply event, run the optional callback,
                // then dismiss, so the callback still sees the sheet before it closes. A null
                // callback only skips that step.
                AppUtils.logEventWithDefaults(backgroundSheet, "background_click_apply", null, 6);
                Function0 backgroundCallback = backgroundSheet.dismissCallback;
                if (backgroundCallback != null) {
                    backgroundCallback.invoke();
                }
                backgroundSheet.dismiss();
                return;
            case 6:
                EraserSheet eraserSheet = (EraserSheet) this.target;
                int eraserSheetState = EraserSheet.defaultId;
                Intrinsics.o(eraserSheet, "this$0");
                AppUtils.logEventWithDefaults(eraserSheet, "eraser_click_apply", null, 6);
                ItemClickCallback eraserCallback = eraserSheet.onChange;
                if (eraserCallback != null) {
                    // Passes the brush selected at the moment of the click.
                    eraserCallback.invoke(eraserSheet.selectedBrush);
                }
                eraserSheet.dismiss();
                return;
            case 7:
                ImageBottomSheet imageBottomSheet = (ImageBottomSheet) this.target;
                int imageSheetState = ImageBottomSheet.DEFAULT_INDEX;
                Intrinsics.o(imageBottomSheet, "this$0");
                AppUtils.logEventWithDefaults(imageBottomSheet, "photo_click_apply", null, 6);
                Function0 imageCallback = imageBottomSheet.cancelCallback;
                if (imageCallback != null) {
                    imageCallback.invoke();
                }
                imageBottomSheet.dismiss();
                return;
            case 8:
                RatioBottomSheet ratioBottomSheet = (RatioBottomSheet) this.target;
                int ratioSheetState = RatioBottomSheet.DEFAULT_INDEX;
                Intrinsics.o(ratioBottomSheet, "this$0");
                // Unlike the other sheets, the ratio sheet logs no apply event.
                Function0 ratioCallback = ratioBottomSheet.ratioCallback;
                if (ratioCallback != null) {
                    ratioCallback.invoke();
                }
                ratioBottomSheet.dismiss();
                return;
            case 9:
                ShapeBottomSheet shapeBottomSheet = (ShapeBottomSheet) this.target;
                int shapeSheetState = ShapeBottomSheet.DEFAULT_INDEX;
                Intrinsics.o(shapeBottomSheet, "this$0");
                AppUtils.logEventWithDefaults(shapeBottomSheet, "shape_click_apply", null, 6);
                Function0 shapeCallback = shapeBottomSheet.cancelCallback;
                if (shapeCallback != null) {
                    shapeCallback.invoke();
                }
                shapeBottomSheet.dismiss();
                return;
            case 10:
                StickerBottomSheet stickerBottomSheet = (StickerBottomSheet) this.target;
                int stickerSheetState = StickerBottomSheet.DEFAULT_INDEX;
                Intrinsics.o(stickerBottomSheet, "this$0");
                AppUtils.logEventWithDefaults(stickerBottomSheet, "sticker_click_apply", null, 6);
                Function0 stickerCallback = stickerBottomSheet.cancelCallback;
                if (stickerCallback != null) {
                    stickerCallback.invoke();
                }
                stickerBottomSheet.dismiss();
                return;
            case 11:
                ColorPickerSheet colorPickerSheet = (ColorPickerSheet) this.target;
                int colorSheetState = ColorPickerSheet.DEFAULT_VALUE;
                Intrinsics.o(colorPickerSheet, "this$0");
                ColorPickerSheetBinding colorBinding = colorPickerSheet.binding;
                // The binding must still exist here, or the check fails before the picker's colour
                // listener is replaced and the sheet dismissed.
                Intrinsics.checkNotNull(colorBinding);
                ((KavehColorPicker) colorBinding.colorPicker).setOnColorChangedListener(new CaseLambda(colorPickerSheet, 18));
                colorPickerSheet.dismiss();
                return;
            case 12:
                GuideVideoDialog guideVideoDialog = (GuideVideoDialog) this.target;
                int guideState = GuideVideoDialog.defaultState;
                Intrinsics.o(guideVideoDialog, "this$0");
                // The fragment's dialog may not exist yet or any more, so a null one is skipped.
                Dialog guideDialog = guideVideoDialog.getDialog();
                if (guideDialog != null) {
                    guideDialog.dismiss();
                }
                return;
            case 13:
                ActionDialog actionDialog = (ActionDialog) this.target;
                int actionDialogState = ActionDialog.defaultState;
                Intrinsics.o(actionDialog, "this$0");
                Dialog dialog = actionDialog.getDialog();
                // The dialog is closed before the dismiss action runs, and the action runs even
                // when no dialog existed.
                if (dialog != null) {
                    dialog.dismiss();
                }
                Function0 dismissAction = actionDialog.onDismissAction;
                if (dismissAction != null) {
                    dismissAction.invoke();
                }
                return;
            case 14:
                ColorPickerDialog colorPickerDialog = (ColorPickerDialog) this.target;
                int colorDialogState = ColorPickerDialog.DEFAULT_INDEX;
                Intrinsics.o(colorPickerDialog, "this$0");
                ItemClickCallback itemClickCallback = colorPickerDialog.onSelected;
                // Hands over the current selection, then dismisses whether or not anyone listened.
                if (itemClickCallback != null) {
                    itemClickCallback.invoke(colorPickerDialog.selection);
                }
                colorPickerDialog.dismiss();
                return;
            case 15:
                r0_2 facebookDialog = (r0_2) this.target;
                int facebookDialogState = r0_2.o;
                Intrinsics.o(facebookDialog, "this$0");
                facebookDialog.cancel();
                return;
            case 16:
                DeviceAuthDialog deviceAuthDialog = (DeviceAuthDialog) this.target;
                int deviceAuthState = DeviceAuthDialog.n;
                Intrinsics.o(deviceAuthDialog, "this$0");
                deviceAuthDialog.f();
                return;
            case 17:
                // Resets type 1 tracks to automatic selection: drops their overrides, re-enables
                // the type, and keeps every other parameter.
                PlayerControls controls = ((TrackSettingsAdapter) this.target).controls;
                PlayerHandle player = controls.player;
                // With no player the click does nothing and the settings window stays open.
                if (player != null) {
                    TrackParameters parameters = ((LocalPlayer) player).getTrackParameters();
                    FrozenMap overrideMap = parameters.overrides.overrideMap;
                    // Works on a copy of the overrides, so the current parameters stay untouched
                    // until the new set is applied.
                    HashMap map = new HashMap<>(overrideMap);
                    Iterator iterator = map.values().iterator();
                    while (iterator.hasNext()) {
                        // Only each group's first format decides its type, so every override group
                        // must carry at least one format.
                        if (MimeTypeUtil.trackTypeOf(((TrackOverride) iterator.next()).group.formats[0].mimeType) == 1) {
                            iterator.remove();
                        }
                    }
                    TrackOverrides filteredOverrides = new TrackOverrides(map);
                    HashSet disabledTypes = new HashSet<>(parameters.disabledTypes);
                    disabledTypes.remove(1);
                    PlayerHandle player2 = controls.player;
                    int apiLevel = PlatformInfo.apiLevel;
                    TrackParametersBuilder builder = new TrackParametersBuilder(parameters);
                    builder.overrides = filteredOverrides;
                    builder.setDisabledTypes(disabledTypes);
                    TrackSelectorParameters built = builder.build();
                    ((LocalPlayer) player2).setTrackParameters(built);
                    String autoLabel = controls.getResources().getString(R.string.exo_track_selection_auto);
                    // Slot 1 of the settings list shows the auto label to match the reset.
                    controls.settingsAdapter.subtexts[1] = autoLabel;
                    controls.settingsWindow.dismiss();
                    return;
                }
                return;
            case 18:
                SettingViewHolder settingViewHolder = (SettingViewHolder) this.target;
                int holderState = SettingViewHolder.defaultState;
                int adapterPosition = settingViewHolder.getAdapterPosition();
                PlayerControls holderControls = settingViewHolder.controls;
                // Position 0 opens the primary submenu and 1 the secondary one; any other
                // position, including the -1 a detached holder reports, closes the window.
                if (adapterPosition == 0) {
                    holderControls.showSubmenu(holderControls.primarySubmenuAdapter);
                    return;
                } else if (adapterPosition == 1) {
                    holderControls.showSubmenu(holderControls.secondarySubmenuAdapter);
                    return;
                } else {
                    holderControls.settingsWindow.dismiss();
                    return;
                }
            case 19:
                // Adds type 3 to the disabled types while keeping those already disabled, then
                // applies the result to the player.
                PlayerControls textControls = ((TrackSettingsAdapter) this.target).controls;
                PlayerHandle textPlayer = textControls.player;
                // Without a player nothing changes and the window stays open.
                if (textPlayer != null) {
                    TrackParameters currentParameters = ((LocalPlayer) textPlayer).getTrackParameters();
                    PlayerHandle textPlayer2 = textControls.player;
                    TrackParametersBuilder textBuilder = new TrackParametersBuilder(currentParameters);
                    FrozenSetBuilder typesBuilder = new FrozenSetBuilder();
                    typesBuilder.addAll(currentParameters.disabledTypes);
                    typesBuilder.add(3);
                    textBuilder.setDisabledTypes(typesBuilder.build());
                    TrackSelectorParameters textParameters = textBuilder.build();
                    ((LocalPlayer) textPlayer2).setTrackParameters(textParameters);
                    textControls.settingsWindow.dismiss();
                    return;
                }
                return;
            case 20:
                com.google.android.material.datepicker.m_2 datePicker = (com.google.android.material.datepicker.m_2) this.target;
                int datePickerState = com.google.android.material.datepicker.m_2.A;
                datePicker.c();
                throw null;
            case 21:
                ClearTextAction clearTextAction = (ClearTextAction) this.target;
                EditText clearEditText = clearTextAction.editText;
                // Clears the text in place and refreshes the icon even when getText gave null;
                // with no field the click is ignored.
                if (clearEditText != null) {
                    Editable text = clearEditText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextAction.refreshIconState();
                    return;
                }
                return;
            case 22:
                ((DropdownAction) this.target).handleIconClick();
                return;
            case 23:
                PasswordToggleAction passwordToggleAction = (PasswordToggleAction) this.target;
                if (passwordToggleAction.editText != null) {
                    // The cursor position is read before the switch and put back afterwards; a
                    // negative value means no selection and is left alone.
                    int selectionEnd = passwordToggleAction.editText.getSelectionEnd();
                    TextView textView = passwordToggleAction.editText;
                    // Masked text is unmasked; anything else, including no transformation at all,
                    // becomes masked.
                    if (textView == null || !(textView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordToggleAction.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordToggleAction.editText.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleAction.editText.setSelection(selectionEnd);
                    }
                    passwordToggleAction.refreshIconState();
                    return;
                }
                return;
            case 24:
                ((LanguageClickHandler) this.target).onClick(view);
                return;
            case 25:
                LanguageFragment languageFragment = (LanguageFragment) this.target;
                int languageState = LanguageFragment.DEFAULT_INDEX;
                Intrinsics.o(languageFragment, "this$0");
                EventTracker.track(languageFragment, "click_selected_language_md");
                // The first checked language wins; with none checked, or no language on it,
                // English is used.
                List currentList = ((LanguageListState) languageFragment.languageAdapter.getValue()).currentItems();
                Intrinsics.n(currentList, "getCurrentList(...)");
                Object selected = null;
                for (Object item : currentList) {
                    if (((LanguageSelector) item).isCheck()) {
                        selected = item;
                        break;
                    }
                }
                LanguageSelector languageSelector = (LanguageSelector) selected;
                Language language = languageSelector != null ? languageSelector.getLanguage() : null;
                String countryCode = language != null ? language.getCountryCode() : null;
                if (countryCode == null) {
                    countryCode = Language.ENGLISH.getCountryCode();
                }
                // The chosen code is saved under pref_language_code; apply writes asynchronously,
                // so the value is in memory at once but may reach disk later.
                Lazy2 lazy2 = languageFragment.preferenceProvider;
                ((SharedPreferences) ((LanguagePreferences) lazy2.getValue()).preferences.getValue()).edit()
                        .putString("pref_language_code", countryCode).apply();
                LanguagePreferences languagePreferences = (LanguagePreferences) lazy2.getValue();
                Intrinsics.o(countryCode, "languageCode");
                // The code is applied three ways: as the JVM default locale, to the resources of
                // the preferences context, and to a configuration from the fragment's context that
                // also sets layout direction.
                Locale locale = new Locale(countryCode);
                Locale.setDefault(locale);
                Configuration configuration = new Configuration();
                configuration.setLocale(locale);
                Context context = languagePreferences.context;
                context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
                Context requireContext = languageFragment.requireContext();
                Intrinsics.n(requireContext, "requireContext(...)");
                Locale locale2 = new Locale(countryCode);
                Locale.setDefault(locale2);
                Configuration configuration2 = requireContext.getResources().getConfiguration();
                configuration2.setLocale(locale2);
                configuration2.setLayoutDirection(locale2);
                Intrinsics.n(requireContext.createConfigurationContext(configuration2), "createConfigurationContext(...)");
                if (Intrinsics.areEqual(countryCode, Language.ENGLISH.getCountryCode())) {
                    languageFragment.navigateNextFromConfig();
                    return;
                } else {
                    languageFragment.navigateNextFromConfig();
                    return;
                }
            default:
                OnBoardingModuleFragment onBoardingFragment = (OnBoardingModuleFragment) this.target;
                int onboardingState = OnBoardingModuleFragment.defaultState;
                Intrinsics.o(onBoardingFragment, "this$0");
                ViewBinding viewBinding = onBoardingFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                // On the last page the click finishes onboarding instead of paging; with no pages
                // the bound is -1 and never matches.
                if (((OnboardingFragmentBinding) viewBinding).viewPager.getCurrentItem() == onBoardingFragment.pages().size() - 1) {
                    MainNavigator mainNavigator = onBoardingFragment.navigator;
                    // The navigator is cast to MainActivity; without one only the event is logged.
                    if (mainNavigator != null) {
                        ((MainActivity) mainNavigator).completeOnboarding();
                    }
                    EventTracker.track(onBoardingFragment, "onboard_click_get_started_md");
                    return;
                }
                ViewBinding viewBinding2 = onBoardingFragment.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ViewPager2 viewPager2 = ((OnboardingFragmentBinding) viewBinding2).viewPager;
                Intrinsics.n(viewPager2, "viewPager");
                // Moves one page forward with animation. The event is built after the move, so
                // leaving page 0 logs onboard_click_next_md_1.
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1, true);
                ViewBinding viewBinding3 = onBoardingFragment.binding;
                Intrinsics.checkNotNull(viewBinding3);
                EventTracker.track(onBoardingFragment, "onboard_click_next_md_" + ((OnboardingFragmentBinding) viewBinding3).viewPager.getCurrentItem());
                return;
        }
    }
}
