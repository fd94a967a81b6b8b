package app.ads;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.evnelia.drawing.animation.ui.SettingsFragment;

import app.ads.util.FragmentAnalytics;
import kk.Pair;

// type 0: target is an Activity and callback a Runnable; otherwise target is a SettingsFragment and callback its FragmentActivity
public final class ConsentCallback implements i7.ConsentListener {
    /**
     * Every callback branches on this. Any value other than 0 takes the SettingsFragment path, so
     * target and callback must match that pairing or the casts throw ClassCastException.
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
     * For type 0, every outcome except onMessageShown ends by running the runnable. The caller
     * proceeds whatever the consent result.
     */
    public final void onConsentAll(boolean z) {
        int type = this.type;
        Object callback = this.callback;
        Object target = this.target;
        switch (type) {
            case 0:
                // The success event is logged only when z is false. The runnable still runs either
                // way.
                if (!z) {
                    q7.AnalyticsLogger.logEvent((Activity) target, "consent_all_success", null, 12);
                }
                ((Runnable) callback).run();
                break;
            default:
                // Unlike type 0, the fragment path logs success unconditionally.
                FragmentAnalytics.logEventWithDefaults((SettingsFragment) target, "consent_all_success", null, 6);
                if (!z) {
                    dd.Intrinsics.checkNotNullExpressionValue((FragmentActivity) callback, "$it");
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
                // Counts are sent as strings. For example, i=3 and i2=12 send "3" and "12".
                q7.AnalyticsLogger.logEvent(
                        (Activity) target,
                        "consent_some_options",
                        lk.z_2.U(new Pair("purpose_amout", String.valueOf(i)), new Pair("vendors_amout", String.valueOf(i2))),
                        8
                );
                ((Runnable) callback).run();
                break;
            default:
                FragmentAnalytics.logEventWithDefaults(
                        (SettingsFragment) target,
                        "consent_some_options",
                        lk.z_2.U(new Pair("purpose_amout", String.valueOf(i)), new Pair("vendors_amout", String.valueOf(i2))),
                        4
                );
                dd.Intrinsics.checkNotNullExpressionValue((FragmentActivity) callback, "$it");
                break;
        }
    }

    @Override
    public final void onMessageShown() {
        // This only logs. Running the runnable is left to the later outcome callbacks.
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                q7.AnalyticsLogger.logEvent((Activity) target, "cmp_message_show", null, 12);
                break;
            default:
                FragmentAnalytics.logEventWithDefaults(
                        (SettingsFragment) target,
                        "cmp_message_show",
                        null,
                        6
                );
                break;
        }
    }

    public final void onConsentError(qe.ConsentError formError) {
        int type = this.type;
        Object callback = this.callback;
        switch (type) {
            case 0:
                // An error is treated like completion for type 0: the runnable still runs, so the
                // flow does not stall.
                dd.Intrinsics.checkNotNullParameter(formError, "error");
                ((Runnable) callback).run();
                break;
            default:
                dd.Intrinsics.checkNotNullParameter(formError, "error");
                SettingsFragment settingsFragment = (SettingsFragment) target;
                dd.Intrinsics.checkNotNullExpressionValue((FragmentActivity) callback, "$it");
                int initialFlag = SettingsFragment.initialFlag;
                settingsFragment.getClass();
                break;
        }
    }

    public final void onConsentFailed() {
        int type = this.type;
        Object callback = this.callback;
        Object target = this.target;
        switch (type) {
            case 0:
                // Failure is logged and then the runnable runs, the same as on success.
                q7.AnalyticsLogger.logEvent((Activity) target, "consent_all_failed", null, 12);
                ((Runnable) callback).run();
                break;
            default:
                FragmentAnalytics.logEventWithDefaults((SettingsFragment) target, "consent_all_failed", null, 6);
                dd.Intrinsics.checkNotNullExpressionValue((FragmentActivity) callback, "$it");
                break;
        }
    }
}
