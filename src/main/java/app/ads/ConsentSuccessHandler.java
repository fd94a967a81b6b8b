/*
 * After consent information refreshes, asks the platform to load and show the consent form when
 * shouldShowForm is set, and otherwise does nothing. Before the request it prepares the activity
 * through ConsentUtils and tells the callback that the form is showing. A new ConsentFormListener
 * handles the dismissal. It receives the same two AtomicBooleans, the helper and shouldRetry, so
 * error and result reports follow that listener's once-per-flag rules.
 */
package app.ads;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import core.ConsentListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * After the consent info update succeeds, loads and shows the consent form if requested.
 */
public final class ConsentSuccessHandler implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final boolean shouldShowForm;
    public final ConsentUtils consentHelper;
    public final Activity activity;
    public final ConsentListener resultConsentForm;
    public final AtomicBoolean isConsentErrorCalled;
    public final AtomicBoolean isConsentSuccessCalled;
    /**
     * Forwarded as the listener's canRetry, which ConsentFormListener passes to
     * ConsentUtils.handleConsentResult when the form closes without error.
     */
    public final boolean shouldRetry;

    public ConsentSuccessHandler(boolean shouldShowForm, ConsentUtils consentHelper, FragmentActivity activity, ConsentCallback resultConsentForm, AtomicBoolean isConsentErrorCalled, AtomicBoolean isConsentSuccessCalled, boolean shouldRetry) {
        this.shouldShowForm = shouldShowForm;
        this.consentHelper = consentHelper;
        this.activity = activity;
        this.resultConsentForm = resultConsentForm;
        this.isConsentErrorCalled = isConsentErrorCalled;
        this.isConsentSuccessCalled = isConsentSuccessCalled;
        this.shouldRetry = shouldRetry;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.consentHelper, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "$activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.resultConsentForm, "$resultConsentForm");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.isConsentErrorCalled, "$isConsentErrorCalled");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.isConsentSuccessCalled, "$isConsentSuccessCalled");
        // When shouldShowForm is false, neither the callback nor the flags are touched, so the
        // caller gets no notice from this handler.
        if (this.shouldShowForm) {
            ConsentUtils.prepareConsentForm(this.activity);
            ConsentCallback callback = (ConsentCallback) this.resultConsentForm;
            callback.onConsentFormShowing();
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(this.activity, new ConsentFormListener(this.isConsentErrorCalled, this.resultConsentForm, this.isConsentSuccessCalled, this.consentHelper, this.activity, this.shouldRetry));
        }
    }
}
