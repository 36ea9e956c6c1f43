// Stands in for the consent SDK's UserMessagingPlatform: one consent state, forms that close at once.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {

    private static ConsentInformation consentInformation;

    public static ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation();
        }
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener onDismissed) {
        // No form is shown, even when consent is required. The SDK shows the form and calls back
        // only once it is dismissed.
        onDismissed.onConsentFormDismissed(getConsentInformation(activity).formError);
    }

    public static void showPrivacyOptionsForm(Activity activity,
            ConsentForm.OnConsentFormDismissedListener onDismissed) {
        onDismissed.onConsentFormDismissed(getConsentInformation(activity).formError);
    }
}
