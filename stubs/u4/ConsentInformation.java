// Stands in for the consent SDK's ConsentInformation and its forms: updates succeed and forms close at once.
package u4;

import android.app.Activity;
import android.content.Context;

public class ConsentInformation {

    public interface OnFormResultListener {
        void onFormResult(e_2 formError);
    }

    private static ConsentInformation instance;

    // What the consent service reports; tests may change these.
    public boolean privacyOptionsRequired = true;
    public boolean canRequestAds = true;
    // The error the forms report when they close.
    public e_2 formError;

    public static ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public void requestConsentInfoUpdate(Activity activity, Runnable onSuccess,
            OnFormResultListener onFailure) {
        onSuccess.run();
    }

    public void loadAndShowConsentFormIfRequired(Activity activity, OnFormResultListener onDismissed) {
        onDismissed.onFormResult(formError);
    }

    public boolean canRequestAds() {
        return canRequestAds;
    }

    public boolean isPrivacyOptionsRequired() {
        return privacyOptionsRequired;
    }

    public void showPrivacyOptionsForm(Activity activity, OnFormResultListener onDismissed) {
        onDismissed.onFormResult(formError);
    }
}
