/*
 * Function0 run when the consent step completes. If a shared AtomicBoolean is still true, it
 * clears the flag and lets ConsentUtils.handleConsentStatus read the stored consent strings. That
 * method then calls onConsentAll, onConsentSome or onConsentFailed on the form, with the reload
 * flag passed along. Actions built with the same flag therefore trigger that evaluation only once
 * between them. Both type values take identical steps.
 */
package app.ads;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import listeners.ConsentForm;

public final class ConsentShowAction
        implements Function0 {

    public final int type;
    public final AtomicBoolean consentSuccessFlag;
    /**
     * Only null-checked on invoke; the static handleConsentStatus does the actual work.
     */
    public final ConsentUtils consentHelper;
    public final Activity activity;
    public final ConsentForm resultConsentForm;
    /**
     * Handed unchanged to onConsentAll when every required consent is present.
     */
    public final boolean shouldReload;

    public ConsentShowAction(AtomicBoolean consentFlag, ConsentUtils utils, Activity ctx, ConsentForm form, boolean shouldReload, int type) {
        this.type = type;
        consentSuccessFlag = consentFlag;
        consentHelper = utils;
        activity = ctx;
        resultConsentForm = form;
        this.shouldReload = shouldReload;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        int type = this.type;
        boolean shouldReload;
        Activity ctx;
        ConsentUtils utils;
        AtomicBoolean flag;
        ConsentForm result;
        switch (type) {
            case 0:
                unit = Unit.INSTANCE;
                type = this.type;
                shouldReload = this.shouldReload;
                result = resultConsentForm;
                ctx = activity;
                utils = consentHelper;
                flag = consentSuccessFlag;
                Intrinsics.checkNotNullParameter(flag, "$isConsentSuccessCalled");
                // Any null captured value throws a NullPointerException here, before the flag is
                // cleared.
                Intrinsics.checkNotNullParameter(utils, "this$0");
                Intrinsics.checkNotNullParameter(ctx, "$activity");
                Intrinsics.checkNotNullParameter(result, "$resultConsentForm");
                // Atomic read-and-clear: a second invocation, or one racing on another thread,
                // finds false and does nothing.
                if (flag.getAndSet(false)) {
                    ConsentUtils.handleConsentStatus(ctx, result, shouldReload);
                }
                return unit;
            default:
                unit = Unit.INSTANCE;
                type = this.type;
                shouldReload = this.shouldReload;
                result = resultConsentForm;
                ctx = activity;
                utils = consentHelper;
                flag = consentSuccessFlag;
                Intrinsics.checkNotNullParameter(flag, "$isConsentSuccessCalled");
                Intrinsics.checkNotNullParameter(utils, "this$0");
                Intrinsics.checkNotNullParameter(ctx, "$activity");
                Intrinsics.checkNotNullParameter(result, "$resultConsentForm");
                if (flag.getAndSet(false)) {
                    ConsentUtils.handleConsentStatus(ctx, result, shouldReload);
                }
                return unit;
        }
    }
}
