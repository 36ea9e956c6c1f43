// Stands in for the consent SDK's ConsentInformation: updates succeed at once.
package com.google.android.ump;

import android.app.Activity;

/**
 * This is a class with public fields here. The SDK's ConsentInformation is an interface.
 */
public class ConsentInformation {

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    public enum PrivacyOptionsRequirementStatus {
        NOT_REQUIRED, REQUIRED, UNKNOWN
    }

    // What the consent service reports; tests may change these.
    public boolean privacyOptionsRequired = true;
    public boolean canRequestAds = true;
    // The error the forms report when they close.
    public FormError formError;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean canRequestAds() {
        return canRequestAds;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        // Never UNKNOWN here. The SDK reports UNKNOWN until the consent info has been updated.
        return privacyOptionsRequired ? PrivacyOptionsRequirementStatus.REQUIRED
                : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }
}
