// Stands in for the ads SDK's InterstitialAd (scrambled name): loads at once, shows and closes at once.
package d3;

import android.app.Activity;
import android.content.Context;

import s2.f_2;
import s2.l_2;

public class a_2 {

    private l_2 callback;

    // Loads an ad.
    public static void b(Context context, String adUnitId, f_2 request, b_2 loadCallback) {
        loadCallback.b(new a_2());
    }

    // Sets the full-screen callback.
    public void c(l_2 callback) {
        this.callback = callback;
    }

    // Shows the ad, which is dismissed at once.
    public void e(Activity activity) {
        callback.e();
        callback.b();
    }
}
