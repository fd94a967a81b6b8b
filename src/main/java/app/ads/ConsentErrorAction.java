/*
 * Function1 that receives a FormError from the consent flow and forwards it to the form's
 * ConsentCallback onConsentError. It does so only while a shared AtomicBoolean is still true. The
 * first action to fire clears the flag, so actions created with the same flag report one error
 * between them. Both type values run the same steps.
 */
package app.ads;

import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.ump.FormError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import listeners.ConsentForm;

public final class ConsentErrorAction
        implements Function1 {

    public final int type;
    /**
     * Shared with the other handlers of the same request; true means no error has been reported
     * yet.
     */
    public final AtomicBoolean consentErrorCalledFlag;
    public final ConsentForm resultConsentForm;

    public ConsentErrorAction(AtomicBoolean errorFlag, ConsentForm resultForm, int type) {
        this.type = type;
        consentErrorCalledFlag = errorFlag;
        resultConsentForm = resultForm;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit;
        int type = this.type;
        ConsentForm result;
        AtomicBoolean flag;
        FormError error;
        switch (type) {
            case 0:
                error = (FormError) value;
                unit = Unit.INSTANCE;
                type = this.type;
                result = resultConsentForm;
                flag = consentErrorCalledFlag;
                Intrinsics.checkNotNullParameter(flag, "$isConsentErrorCalled");
                Intrinsics.checkNotNullParameter(result, "$resultConsentForm");
                // A null error fails here with a NullPointerException, before the flag is touched.
                Intrinsics.checkNotNullParameter(error, "it");
                // getAndSet(false) reads and clears in one atomic step, so two errors arriving
                // together cannot both get through. The cast below assumes the form object also
                // implements ConsentCallback; if it does not, a ClassCastException is thrown.
                if (flag.getAndSet(false)) {
                    ((ConsentCallback) result).onConsentError(error);
                }
                return unit;
            default:
                error = (FormError) value;
                unit = Unit.INSTANCE;
                type = this.type;
                result = resultConsentForm;
                flag = consentErrorCalledFlag;
                Intrinsics.checkNotNullParameter(flag, "$isConsentErrorCalled");
                Intrinsics.checkNotNullParameter(result, "$resultConsentForm");
                Intrinsics.checkNotNullParameter(error, "it");
                if (flag.getAndSet(false)) {
                    ((ConsentCallback) result).onConsentError(error);
                }
                return unit;
        }
    }
}
