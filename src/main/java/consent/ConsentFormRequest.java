package consent;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import app.ads.ConsentErrorAction;
import app.ads.ConsentShowAction;

/**
 * Shows the loaded consent form; on dismissal the show action reads the result, or the error
 * action reports the form error.
 */
public final class ConsentFormRequest implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final Activity activity;
    public final ConsentErrorAction errorAction;
    public final ConsentShowAction showAction;
    public final int kind;

    public ConsentFormRequest(Activity activity, ConsentErrorAction errorAction, ConsentShowAction showAction, int kind) {
        this.activity = activity;
        this.errorAction = errorAction;
        this.showAction = showAction;
        this.kind = kind;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        consentForm.show(activity, formError -> {
            if (formError != null) {
                errorAction.invoke(formError);
            } else {
                showAction.invoke();
            }
        });
    }
}
