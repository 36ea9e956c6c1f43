/*
 * Holds one ConsentInformation for the process, built from the first context passed to
 * getInstance; later contexts are ignored. gatherConsent should run before canRequestAds is relied
 * on. It refreshes the consent status, then loads and shows the form only when the SDK says one is
 * needed. Both a refresh failure and the form outcome reach the same listener.
 */
package utils;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Gathers the user's consent for ads through the consent SDK.
 */
public class ConsentManager {

    private static ConsentManager instance;
    private final ConsentInformation consentInformation;

    // Gets the form error, or null when the step ended without one.
    public interface ConsentListener {
        void onConsentResult(FormError error);
    }

    private ConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * synchronized keeps two threads from each building an instance on the first call.
     */
    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context);
        }
        return instance;
    }

    // Updates the consent info, then shows the form where required; the listener gets any error.
    public void gatherConsent(Activity activity, ConsentListener listener) {
        // The update completes asynchronously. The form step runs only on success, and a failure
        // goes straight to the listener with its error.
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, listener::onConsentResult),
                listener::onConsentResult);
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public boolean isPrivacyOptionsRequired() {
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    public void showPrivacyOptionsForm(Activity activity, ConsentListener listener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, listener::onConsentResult);
    }
}
