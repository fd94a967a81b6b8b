/*
 * Handles the closing of a consent form that ConsentSuccessHandler requests through
 * loadAndShowConsentFormIfRequired. A non-null FormError goes to the callback's onConsentError
 * behind the error flag. A null one means the form closed without error, and the activity,
 * listener and canRetry go to ConsentUtils.handleConsentResult behind the success flag. Each
 * AtomicBoolean lets its path run only while it is true, and the first pass clears it.
 */
package app.ads;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import core.ConsentListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Handles the dismissal of the consent form: reports an error once, or the result once.
 */
public final class ConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {

    public final AtomicBoolean isConsentErrorCalled;
    public final ConsentListener resultConsentForm;
    public final AtomicBoolean isConsentSuccessCalled;
    public final ConsentUtils consentHelper;
    public final Activity activity;
    /**
     * Passed unchanged to ConsentUtils.handleConsentResult; this class does not read it otherwise.
     */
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
    public final void onConsentFormDismissed(FormError obj) {
        // Each check throws if a captured field is null, so a listener built with a null argument
        // fails here when the form is dismissed, not when it is constructed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.isConsentErrorCalled, "$isConsentErrorCalled");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.resultConsentForm, "$resultConsentForm");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.isConsentSuccessCalled, "$isConsentSuccessCalled");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.consentHelper, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "$activity");
        if (obj != null) {
            if (this.isConsentErrorCalled.getAndSet(false)) {
                ConsentCallback callback = (ConsentCallback) this.resultConsentForm;
                callback.onConsentError(obj);
                return;
            }

            return;
        }

        if (this.isConsentSuccessCalled.getAndSet(false)) {
            ConsentUtils.handleConsentResult(this.activity, this.resultConsentForm, this.canRetry);
        }
    }
}
