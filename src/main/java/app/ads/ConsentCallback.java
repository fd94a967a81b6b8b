/*
 * Turns consent form results into analytics events and resumes the caller, with one class serving
 * two kinds of caller chosen by type. Every handler reads the constructor fields and switches on
 * type. In case 0, target is cast to an Activity for EventLogger and callback to a Runnable that
 * is run to continue. Any other type casts target to a Fragment for logging and only null-checks
 * callback as a FragmentActivity. The alias methods at the end route the consent handler's event
 * names onto these handlers, so the behaviour lives in one place.
 */
package app.ads;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.Fragment;

import com.google.android.ump.FormError;

import analytics.EventLogger;
import kotlin.Pair;

// type 0: target is an Activity and callback a Runnable; otherwise target is a SettingsFragment and callback its FragmentActivity
public final class ConsentCallback implements i7.ConsentListener {
    /**
     * Selects the branch in every handler; a type that does not match the object kinds fails with
     * ClassCastException at the first cast.
     */
    public final int type;
    public final Object target;
    public final Object callback;

    public ConsentCallback(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.callback = obj2;
    }

    /**
     * In the Activity branch, consent_all_success is logged only when z is false, while the
     * Fragment branch logs it regardless. The Activity branch runs the Runnable for both values of
     * z.
     */
    public final void onConsentAll(boolean z) {
        int type = this.type;
        Object callback = this.callback;
        Object target = this.target;
        switch (type) {
            case 0:
                if (!z) {
                    EventLogger.logEvent((Activity) target, "consent_all_success", null, 12);
                }
                ((Runnable) callback).run();
                break;
            default:
                EventLogger.logEvent((Fragment) target, "consent_all_success", null, 6);
                if (!z) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((FragmentActivity) callback, "$it");
                }
                break;
        }
    }

    @Override
    public final void onConsentSome(int i, int i2) {
        int type = this.type;
        Object callback = this.callback;
        Object target = this.target;
        switch (type) {
            case 0:
                // Counts are sent as strings under the keys purpose_amout and vendors_amout, so 3
                // purposes and 12 vendors log as {purpose_amout=3, vendors_amout=12}.
                EventLogger.logEvent(
                        (Activity) target,
                        "consent_some_options",
                        kotlin.collections.MapsKt.mapOf(new Pair("purpose_amout", String.valueOf(i)), new Pair("vendors_amout", String.valueOf(i2))),
                        8
                );
                ((Runnable) callback).run();
                break;
            default:
                EventLogger.logEvent(
                        (Fragment) target,
                        "consent_some_options",
                        kotlin.collections.MapsKt.mapOf(new Pair("purpose_amout", String.valueOf(i)), new Pair("vendors_amout", String.valueOf(i2))),
                        4
                );
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((FragmentActivity) callback, "$it");
                break;
        }
    }

    @Override
    public final void onMessageShown() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                // Only logs; neither branch runs or checks the callback here.
                EventLogger.logEvent((Activity) target, "cmp_message_show", null, 12);
                break;
            default:
                EventLogger.logEvent(
                        (Fragment) target,
                        "cmp_message_show",
                        null,
                        6
                );
                break;
        }
    }

    public final void onConsentError(FormError formError) {
        int type = this.type;
        Object callback = this.callback;
        switch (type) {
            case 0:
                // Errors are not logged; in case 0 the Runnable still runs, so the caller resumes
                // after a form error.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formError, "error");
                ((Runnable) callback).run();
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formError, "error");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((FragmentActivity) callback, "$it");
                break;
        }
    }

    public final void onConsentFailed() {
        int type = this.type;
        Object callback = this.callback;
        Object target = this.target;
        switch (type) {
            case 0:
                // A failure logs consent_all_failed and, for an Activity caller, resumes it just
                // like a success.
                EventLogger.logEvent((Activity) target, "consent_all_failed", null, 12);
                ((Runnable) callback).run();
                break;
            default:
                EventLogger.logEvent((Fragment) target, "consent_all_failed", null, 6);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((FragmentActivity) callback, "$it");
                break;
        }
    }

    /** The names the consent handlers use for the events above. */
    public final void onConsentFormShowing() {
        // None of the four aliases adds behaviour; each forwards its arguments unchanged to the
        // matching handler above.
        onMessageShown();
    }

    public final void onConsentObtained(boolean reload) {
        onConsentAll(reload);
    }

    public final void onNoConsentData() {
        onConsentFailed();
    }

    public final void onConsentResult(int purposes, int vendors) {
        onConsentSome(purposes, vendors);
    }
}
