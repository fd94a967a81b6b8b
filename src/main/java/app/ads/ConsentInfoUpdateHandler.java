/*
 * Decides what follows a successful consent-information refresh by switching on
 * getConsentStatus(). Statuses 0 and 1 may run the ConsentCallback's stored Runnable. Status 2
 * prepares the activity, tells the callback the form is showing and loads the form with a
 * ConsentShowAction for success and a ConsentErrorAction for failure. Status 3 reports stored
 * consent as onConsentObtained, onNoConsentData or the pair of codes read through ConsentUtils.
 * The two AtomicBooleans are not read here; they are handed to the action objects built for the
 * form.
 */
package app.ads;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import consent.ConsentFormRequest;
import core.ConsentListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reacts to the updated consent status: continues, loads the consent form, or reports the stored result.
 */
public final class ConsentInfoUpdateHandler implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final ConsentInformation consentInformation;
    public final ConsentListener resultConsentForm;
    public final ConsentUtils consentHelper;
    public final Activity activity;
    public final boolean canShowForm;
    public final boolean isRetry;
    public final AtomicBoolean isConsentSuccessCalled;
    public final AtomicBoolean isConsentErrorCalled;

    public ConsentInfoUpdateHandler(ConsentInformation consentInfoUpdate, ConsentCallback resultConsentForm, ConsentUtils consentHelper, Activity activity, boolean canShowForm, AtomicBoolean isConsentSuccessCalled, AtomicBoolean isConsentErrorCalled) {
        this.consentInformation = consentInfoUpdate;
        this.resultConsentForm = resultConsentForm;
        this.consentHelper = consentHelper;
        this.activity = activity;
        this.canShowForm = canShowForm;
        this.isRetry = false;
        this.isConsentSuccessCalled = isConsentSuccessCalled;
        this.isConsentErrorCalled = isConsentErrorCalled;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.consentInformation, "$consentInformation");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.resultConsentForm, "$resultConsentForm");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.consentHelper, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "$activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.isConsentSuccessCalled, "$isConsentSuccessCalled");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.isConsentErrorCalled, "$isConsentErrorCalled");
        int status = this.consentInformation.getConsentStatus();
        // A status outside 0 to 3 matches no case, and the method returns without calling the
        // listener.
        switch (status) {
            // For statuses 0 and 1, the callback's stored object is run as a Runnable only when
            // its type is 0; any other type ends the update with no call.
            case 0:
            case 1: {
                ConsentCallback callback = (ConsentCallback) this.resultConsentForm;

                int t = callback.type;
                switch (t) {
                    case 0: {
                        ((Runnable) callback.callback).run();
                        break;
                    }
                    default: {
                        break;
                    }
                }
                break;
            }
            case 2: {
                ConsentUtils.prepareConsentForm(this.activity);
                ((ConsentCallback) this.resultConsentForm).onConsentFormShowing();
                ConsentShowAction show = new ConsentShowAction(this.isConsentSuccessCalled, this.consentHelper, this.activity, this.resultConsentForm, this.canShowForm, 0);
                ConsentErrorAction error = new ConsentErrorAction(this.isConsentErrorCalled, this.resultConsentForm, 0);
                // Both actions use variant 0 here and variant 1 in the retry path. The same
                // ConsentErrorAction is also wrapped in ConsentFormCallbackAdapter, so a form that
                // fails to load and a form that fails later reach one error action.
                ConsentFormRequest form = new ConsentFormRequest(this.activity, error, show, 4);
                ConsentFormCallbackAdapter adapter = new ConsentFormCallbackAdapter(error);
                UserMessagingPlatform.loadConsentForm(this.activity, form, adapter);
                return;
            }
            case 3: {
                // Status 3 checks stored consent first: valid consent reports onConsentObtained
                // with canShowForm and ends without loading any form.
                if (ConsentUtils.hasValidConsent(this.activity)) {
                    ((ConsentCallback) this.resultConsentForm).onConsentObtained(this.canShowForm);
                    return;
                }

                // With isRetry set, the form is loaded again as in status 2, but with variant 1
                // actions, instead of reporting the stored codes.
                if (this.isRetry) {
                    ConsentUtils.prepareConsentForm(this.activity);
                    ((ConsentCallback) this.resultConsentForm).onConsentFormShowing();
                    ConsentShowAction show = new ConsentShowAction(this.isConsentSuccessCalled, this.consentHelper, this.activity, this.resultConsentForm, this.canShowForm, 1);
                    ConsentErrorAction error = new ConsentErrorAction(this.isConsentErrorCalled, this.resultConsentForm, 1);
                    ConsentFormRequest form = new ConsentFormRequest(this.activity, error, show, 4);
                    ConsentFormCallbackAdapter adapter = new ConsentFormCallbackAdapter(error);
                    UserMessagingPlatform.loadConsentForm(this.activity, form, adapter);
                    return;
                }

                // Both stored codes at 0 count as having no consent data; any other pair is
                // reported as it is, so codes 1 and 0 reach onConsentResult(1, 0).
                if ((ConsentUtils.getPrimaryConsentCode(this.activity) == 0) && (ConsentUtils.getSecondaryConsentCode(this.activity) == 0)) {
                    ((ConsentCallback) this.resultConsentForm).onNoConsentData();
                }
                else {
                    int c = ConsentUtils.getPrimaryConsentCode(this.activity);
                    int d = ConsentUtils.getSecondaryConsentCode(this.activity);
                    ConsentCallback callback = (ConsentCallback) this.resultConsentForm;
                    callback.onConsentResult(c, d);
                }
            }
        }
    }
}
