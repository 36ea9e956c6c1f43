package utils;

import android.app.Activity;
import android.content.Context;

import u4.ConsentInformation;
import u4.e_2;

/**
 * Gathers the user's consent for ads through the consent SDK.
 */
public class ConsentManager {

    private static ConsentManager instance;
    private final ConsentInformation consentInformation;

    // Gets the form error, or null when the step ended without one.
    public interface ConsentListener {
        void onConsentResult(e_2 error);
    }

    private ConsentManager(Context context) {
        consentInformation = ConsentInformation.getInstance(context);
    }

    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context);
        }
        return instance;
    }

    // Updates the consent info, then shows the form where required; the listener gets any error.
    public void gatherConsent(Activity activity, ConsentListener listener) {
        consentInformation.requestConsentInfoUpdate(activity,
                () -> consentInformation.loadAndShowConsentFormIfRequired(activity, listener::onConsentResult),
                listener::onConsentResult);
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public boolean isPrivacyOptionsRequired() {
        return consentInformation.isPrivacyOptionsRequired();
    }

    public void showPrivacyOptionsForm(Activity activity, ConsentListener listener) {
        consentInformation.showPrivacyOptionsForm(activity, listener::onConsentResult);
    }
}
