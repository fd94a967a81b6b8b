// Stand-in for the User Messaging Platform (not served here): the one ConsentInformation; tests may set its public fields, reset() restores the defaults.
package com.google.android.ump;

import android.app.Activity;

public final class StandInConsentInformation implements ConsentInformation {
    public static final StandInConsentInformation INSTANCE = new StandInConsentInformation();

    public int consentStatus;
    public boolean canRequestAds;
    public PrivacyOptionsRequirementStatus privacyOptionsRequirementStatus;
    /** When set, requestConsentInfoUpdate reports this error instead of success. */
    public FormError updateError;

    private StandInConsentInformation() {
        reset();
    }

    @Override
    public int getConsentStatus() {
        return consentStatus;
    }

    @Override
    public boolean canRequestAds() {
        return canRequestAds;
    }

    @Override
    public boolean isConsentFormAvailable() {
        // Derived from the status here; the real SDK learns it from the last consent info update.
        return consentStatus == ConsentStatus.REQUIRED;
    }

    @Override
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return privacyOptionsRequirementStatus;
    }

    /** Answers at once, on the calling thread. */
    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        if (updateError != null) {
            onFailure.onConsentInfoUpdateFailure(updateError);
        } else {
            onSuccess.onConsentInfoUpdateSuccess();
        }
    }

    @Override
    public void reset() {
        // Fixed defaults; the real reset clears stored consent instead.
        consentStatus = ConsentStatus.NOT_REQUIRED;
        canRequestAds = true;
        privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        updateError = null;
    }
}
