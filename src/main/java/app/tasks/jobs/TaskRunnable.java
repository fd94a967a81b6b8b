package app.tasks.jobs;

import android.app.Activity;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;

import com.evnelia.drawing.animation.R;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.ads.ConsentCallback;
import app.ads.ConsentFailureHandler;
import app.ads.ConsentInfoUpdateHandler;
import app.ads.ConsentUtils;
import app.ads.util.AppUtils;
import app.animation.drawing.DrawCompleteFragmentArgs;
import app.lifecycle.AppLifecycleRegistrar;

/**
 * The app's own kinds of {@link app.tasks.TaskRunnable} (same arguments, kind last): 11 the consent
 * gate before the default ads, 13 and 15 the result screen after a template or project export.
 * That class's other kinds restate libraries' internals and stay out of the build.
 */
public final class TaskRunnable implements Runnable {
    private final Object firstArg;
    private final Object secondArg;
    private final Object thirdArg;
    private final int taskType;

    public TaskRunnable(Object firstArg, Object secondArg, Object thirdArg, int taskType) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.taskType = taskType;
    }

    @Override
    public void run() {
        switch (taskType) {
            case 11: {
                AdManager adManager = (AdManager) firstArg;
                Activity activity = (Activity) secondArg;
                AdCallback callbackWrapper = new AdCallback((Runnable) thirdArg, 1);
                // With consent already given, or the message shown before, no request is sent.
                if (adManager.hasConsent(activity)
                        || PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("is_show_consent_msg_before", false)) {
                    callbackWrapper.run();
                    return;
                }
                ConsentCallback safeCallback = new ConsentCallback(0, activity, callbackWrapper);
                ConsentUtils utils = adManager.consentManager.getValue();
                AtomicBoolean isUpdateConsentSuccess = new AtomicBoolean(true);
                AtomicBoolean isUpdateConsentFail = new AtomicBoolean(true);
                // Read before the request, so the success handler gets the value from before the update.
                boolean hadConsent = ConsentUtils.hasAllConsent(activity);
                ConsentDebugSettings.Builder debug = new ConsentDebugSettings.Builder(activity)
                        .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA);
                for (String id : AppLifecycleRegistrar.testConfig.testDeviceIds) {
                    debug.addTestDeviceHashedId(id);
                }
                ConsentRequestParameters parameters = new ConsentRequestParameters.Builder()
                        .setConsentDebugSettings(debug.build())
                        .setTagForUnderAgeOfConsent(false)
                        .build();
                ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
                consentInformation.requestConsentInfoUpdate(activity, parameters,
                        new ConsentInfoUpdateHandler(consentInformation, safeCallback, utils, activity, hadConsent,
                                isUpdateConsentSuccess, isUpdateConsentFail),
                        new ConsentFailureHandler(isUpdateConsentFail, safeCallback, 1));
                return;
            }
            case 13:
            case 15: {
                // 13 comes from the template draw screen, 15 from the project editor.
                String gifPath = ((File) secondArg).getPath();
                String gifWithWatermarkPath = ((File) thirdArg).getPath();
                AppUtils.sendAppEvent((Fragment) firstArg, R.id.drawCompleteFragment,
                        new DrawCompleteFragmentArgs(gifPath, gifWithWatermarkPath, false, taskType == 15).toBundle());
                return;
            }
            default:
        }
    }
}
