package app.ads;

import android.app.Activity;

import core.ConsentListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Handles the dismissal of the consent form: reports an error once, or the result once.
 */
public final class ConsentFormListener implements qe.b_2 {

    public final AtomicBoolean isConsentErrorCalled;
    public final ConsentListener resultConsentForm;
    public final AtomicBoolean isConsentSuccessCalled;
    public final ConsentUtils consentHelper;
    public final Activity activity;
    public final boolean canRetry;

    public ConsentFormListener(AtomicBoolean consentError, ConsentListener resultConsentForm, AtomicBoolean consentSuccess, ConsentUtils helper, Activity activity, boolean canRetry) {
        this.isConsentErrorCalled = consentError;
        this.resultConsentForm = resultConsentForm;
        this.isConsentSuccessCalled = consentSuccess;
        this.consentHelper = helper;
        this.activity = activity;
        this.canRetry = canRetry;
    }

    @Override
    public final void a(qe.h_2 obj) {
        dd.g_2.o(this.isConsentErrorCalled, "$isConsentErrorCalled");
        dd.g_2.o(this.resultConsentForm, "$resultConsentForm");
        dd.g_2.o(this.isConsentSuccessCalled, "$isConsentSuccessCalled");
        dd.g_2.o(this.consentHelper, "this$0");
        dd.g_2.o(this.activity, "$activity");
        // A non-null value is an error, reported once through the shared error flag. Null means
        // the form closed, and the result is handled once.
        if (obj != null) {
            if (this.isConsentErrorCalled.getAndSet(false)) {
                ConsentCallback callback = (ConsentCallback) this.resultConsentForm;
                callback.onConsentError(obj);
                return;
            }

            // Errors after the first are dropped silently.
            return;
        }

        if (this.isConsentSuccessCalled.getAndSet(false)) {
            ConsentUtils.handleConsentResult(this.activity, this.resultConsentForm, this.canRetry);
        }
    }
}
