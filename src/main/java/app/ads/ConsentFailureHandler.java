/*
 * Forwards a failed consent-information update to a ConsentCallback as onConsentError, at most
 * once per flag. The AtomicBoolean is passed in, so any handler given the same flag instance
 * shares the single error report with this one.
 */
package app.ads;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import core.ConsentListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reports a failed consent info update once to the consent result listener.
 */
public final class ConsentFailureHandler implements ConsentInformation.OnConsentInfoUpdateFailureListener {

    /**
     * Selects a branch in onConsentInfoUpdateFailure; both branches do the same checks and the
     * same guarded report, so any value gives the same result.
     */
    public final int callbackType;
    public final AtomicBoolean isConsentErrorCalled;
    public final ConsentListener resultConsentForm;

    public ConsentFailureHandler(AtomicBoolean consent, ConsentCallback resultConsentForm, int callbackType) {
        this.callbackType = callbackType;
        this.isConsentErrorCalled = consent;
        this.resultConsentForm = resultConsentForm;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        int type = this.callbackType;
        ConsentListener callback = this.resultConsentForm;
        AtomicBoolean flag = this.isConsentErrorCalled;
        switch (type) {
            case 0: {

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flag, "$isConsentErrorCalled");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$resultConsentForm");
                // getAndSet(false) returns true only while the flag is still set and clears it in
                // the same step, so a repeated failure, or a second handler holding the same flag,
                // reports nothing.
                if (flag.getAndSet(false)) {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(error);
                    ((ConsentCallback) callback).onConsentError(error);
                }

                break;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flag, "$isConsentErrorCalled");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$resultConsentForm");
                if (flag.getAndSet(false)) {
                    kotlin.jvm.internal.Intrinsics.checkNotNull(error);
                    ((ConsentCallback) callback).onConsentError(error);
                }
            }
        }
    }
}
