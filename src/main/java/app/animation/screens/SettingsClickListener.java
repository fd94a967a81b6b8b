/*
 * Handles clicks on the settings screen's rows, with the row chosen by an index fixed at
 * construction. Indices 0 to 4 log an event and then share the app, show a rate dialog, open an
 * email draft, or open the policy or terms page. Index 5 opens the language screen with an
 * isFromSetting flag, and any other index re-runs the ad-consent update through the User Messaging
 * Platform. Branches that need an activity look it up at click time and skip the work when it is
 * null. Every startActivity call is wrapped in a catch.
 */
package app.animation.screens;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evnelia.drawing.animation.R;
import com.evnelia.drawing.animation.ui.SettingsFragment;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import app.ads.AdManager;
import app.ads.ConsentCallback;
import app.ads.ConsentFailureHandler;
import app.ads.ConsentSuccessHandler;
import app.ads.ConsentUtils;

import app.onboarding.ui.RateAppDialogFragment;

import app.ads.util.AppUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;



public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Values 0 to 5 map to the cases below; the constructor accepts any int, and anything else
     * reaches the consent branch.
     */
    public final int $case_index;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment settingsFragment, int i) {
        this.$case_index = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$case_index) {
            case 0:
                int i = SettingsFragment.initialFlag;
                SettingsFragment settingsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                AppUtils.logEventWithDefaults(settingsFragment, "settings_click_share", null, 6);
                // getActivity() returns null once the fragment is detached; the share is then
                // skipped, although the event has already been logged.
                Context activity = settingsFragment.getActivity();
                if (activity != null) {
                    String string = settingsFragment.getString(R.string.app_name);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    try {
                        String packageName = activity.getPackageName();
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.SUBJECT", string);
                        // trimIndent drops the blank first and last lines. Because the URL line
                        // has no indentation, the common indent is zero, so the spaces before the
                        // invitation line are kept; the URL ends with this app's package name.
                        intent.putExtra("android.intent.extra.TEXT", StringsKt.trimIndent("\n               I would like invite you to download this app\n\nhttps://play.google.com/store/apps/details?id=" + packageName + "\n               "));
                        // The chooser lets the user pick the target app; any exception from
                        // starting it is swallowed without output.
                        activity.startActivity(Intent.createChooser(intent, "Choose one"));
                        break;
                    } catch (Exception unused) {
                        break;
                    }
                }
                break;
            case 1:
                int i2 = SettingsFragment.initialFlag;
                SettingsFragment settingsFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(settingsFragment2, "this$0");
                AppUtils.logEventWithDefaults(settingsFragment2, "settings_click_rate", null, 6);
                String string2 = settingsFragment2.getString(R.string.thanks_for_using_our_app_text);
                // Creates and shows the dialog only while the fragment is added and not detached,
                // which guards the use of the child FragmentManager.
                if (settingsFragment2.isAdded() && !settingsFragment2.isDetached()) {
                    RateAppDialogFragment rateAppDialogFragment = new RateAppDialogFragment(null, null, string2);
                    Dialog dialog = rateAppDialogFragment.getDialog();
                    // The show call is skipped only when getDialog() already returns a dialog that
                    // is showing.
                    if (dialog == null || !dialog.isShowing()) {
                        FragmentManager childFragmentManager = settingsFragment2.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                        // The tag "RateAppDialogFragment" identifies the dialog within the child
                        // fragment manager.
                        rateAppDialogFragment.show(childFragmentManager, "RateAppDialogFragment");
                        break;
                    }
                }
                break;
            case 2:
                int i3 = SettingsFragment.initialFlag;
                SettingsFragment settingsFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(settingsFragment3, "this$0");
                AppUtils.logEventWithDefaults(settingsFragment3, "settings_click_feedback", null, 6);
                Context activity2 = settingsFragment3.getActivity();
                if (activity2 != null) {
                    // SENDTO with a bare mailto: URI limits the handlers to email apps; the
                    // recipient array and subject go in as extras, and no body is set.
                    Intent intent2 = new Intent("android.intent.action.SENDTO");
                    intent2.setData(Uri.parse("mailto:"));
                    intent2.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@studio.example"});
                    intent2.putExtra("android.intent.extra.SUBJECT", "Feedback");
                    try {
                        activity2.startActivity(intent2);
                        break;
                    } catch (Exception e) {
                        // When starting the email app fails, the user sees a short toast and the
                        // stack trace is printed.
                        Toast.makeText(activity2, "Oops, Something went wrong", 0).show();
                        e.printStackTrace();
                        break;
                    }
                }
                break;
            case 3:
                int i4 = SettingsFragment.initialFlag;
                SettingsFragment settingsFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(settingsFragment4, "this$0");
                AppUtils.logEventWithDefaults(settingsFragment4, "settings_click_policy", null, 6);
                Context activity3 = settingsFragment4.getActivity();
                if (activity3 != null) {
                    try {
                        // Opens the policy page in whichever app handles VIEW for that URL; a
                        // failure is printed and otherwise ignored.
                        activity3.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://studio.example/privacy-policy.php")));
                        break;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        break;
                    }
                }
                break;
            case 4:
                int i5 = SettingsFragment.initialFlag;
                SettingsFragment settingsFragment5 = this.fragment;
                Intrinsics.checkNotNullParameter(settingsFragment5, "this$0");
                AppUtils.logEventWithDefaults(settingsFragment5, "settings_click_term", null, 6);
                Context activity4 = settingsFragment5.getActivity();
                if (activity4 != null) {
                    try {
                        // Uses the same pattern as the policy row, for the terms page.
                        activity4.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://studio.example/term-and-condition.php")));
                        break;
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        break;
                    }
                }
                break;
            case 5:
                int i6 = SettingsFragment.initialFlag;
                SettingsFragment settingsFragment6 = this.fragment;
                Intrinsics.checkNotNullParameter(settingsFragment6, "this$0");
                Bundle bundle = new Bundle();
                // This is the only case that logs no event; the bundle carries isFromSetting=true
                // to the language destination.
                bundle.putBoolean("isFromSetting", true);
                AppUtils.sendAppEvent(settingsFragment6, R.id.settingLanguageFragment, bundle);
                break;
            default:
                int i7 = SettingsFragment.initialFlag;
                SettingsFragment settingsFragment7 = this.fragment;
                Intrinsics.checkNotNullParameter(settingsFragment7, "this$0");
                AppUtils.logEventWithDefaults(settingsFragment7, "settings_click_cmp", null, 6);
                FragmentActivity activity5 = settingsFragment7.getActivity();
                if (activity5 != null) {
                    // The callback receives this fragment and its activity and is handed to both
                    // consent handlers below.
                    ConsentCallback consentCallback = new ConsentCallback(1, settingsFragment7, activity5);
                    // Creates the AdManager singleton with this activity on first use; later
                    // clicks reuse the existing instance.
                    if (AdManager.instance == null) {
                        AdManager.instance = new AdManager(activity5);
                    }
                    AdManager adManager = AdManager.instance;
                    Intrinsics.checkNotNull(adManager);
                    ConsentUtils consentUtils = (ConsentUtils) adManager.consentManager.getValue();
                    // Has no effect beyond failing on a null ConsentUtils.
                    consentUtils.getClass();
                    // Two flags, both starting true, are shared by the result handlers; the
                    // failure handler receives only the first.
                    AtomicBoolean atomicBoolean = new AtomicBoolean(true);
                    AtomicBoolean atomicBoolean2 = new AtomicBoolean(true);
                    // Consent state is sampled before the update request: whether all consent is
                    // already held, and whether the privacy-options form is required (z).
                    boolean hasAllConsent = ConsentUtils.hasAllConsent(activity5);
                    ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity5);
                    Intrinsics.checkNotNullExpressionValue(consentInformation, "getConsentInformation(...)");
                    boolean z = consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
                    ConsentRequestParameters.Builder parametersBuilder = new ConsentRequestParameters.Builder();
                    // The request is sent without debug settings and is not tagged as being under
                    // the age of consent.
                    parametersBuilder.setConsentDebugSettings(null);
                    parametersBuilder.setTagForUnderAgeOfConsent(false);
                    // The update runs asynchronously. On success ConsentSuccessHandler gets the
                    // sampled values, flags and callback; on failure ConsentFailureHandler gets
                    // the first flag and the callback.
                    consentInformation.requestConsentInfoUpdate(activity5, parametersBuilder.build(), new ConsentSuccessHandler(z, consentUtils, activity5, consentCallback, atomicBoolean, atomicBoolean2, hasAllConsent), new ConsentFailureHandler(atomicBoolean, consentCallback, 0));
                    break;
                }
                break;
        }
    }
}
