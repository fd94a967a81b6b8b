package app.ads;

import android.app.Activity;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.lifecycle.AppLifecycleRegistrar;
import prefs.PreferenceHelper;

/**
 * The consent step before the splash's default ads (the work of TaskRunnable kind 11, for
 * AdLoadTask): with consent already given, or the consent message shown before, the callback runs
 * at once; otherwise the consent info is updated (debug geography EEA for the test devices of
 * AppLifecycleRegistrar.testConfig) and the consent form's outcome runs the callback.
 */
public final class ConsentGate implements Runnable {
    private final AdManager adManager;
    private final Activity activity;
    private final Runnable callback;

    public ConsentGate(AdManager adManager, Activity activity, Runnable callback) {
        this.adManager = adManager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Every path below runs this same wrapper.
        AdCallback callbackWrapper = new AdCallback(callback, 1);
        if (adManager.hasConsent(activity)
                || PreferenceHelper.get(activity).getBoolean("is_show_consent_msg_before", false)) {
            callbackWrapper.run();
            return;
        }
        ConsentCallback safeCallback = new ConsentCallback(0, activity, callbackWrapper);
        ConsentUtils utils = (ConsentUtils) adManager.consentManager.getValue();
        // Both flags start true and are shared by the success and failure handlers.
        AtomicBoolean isUpdateConsentSuccess = new AtomicBoolean(true);
        AtomicBoolean isUpdateConsentFail = new AtomicBoolean(true);
        // Read before the request, so the success handler gets the value from before the update.
        boolean hadConsent = ConsentUtils.hasAllConsent(activity);

        ConsentDebugSettings.Builder debug = new ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA);
        List<String> testDeviceIds = AppLifecycleRegistrar.testConfig.testDeviceIds;
        if (testDeviceIds != null) {
            for (String id : testDeviceIds) {
                debug.addTestDeviceHashedId(id);
            }
        }
        ConsentRequestParameters parameters = new ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debug.build())
                .setTagForUnderAgeOfConsent(false)
                .build();
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        // Asynchronous: one of the two handlers runs later.
        consentInformation.requestConsentInfoUpdate(activity, parameters,
                new ConsentInfoUpdateHandler(consentInformation, safeCallback, utils, activity, hadConsent,
                        isUpdateConsentSuccess, isUpdateConsentFail),
                new ConsentFailureHandler(isUpdateConsentFail, safeCallback, 1));
    }
}
