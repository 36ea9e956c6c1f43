// Stands in for the ads SDK's AdLoader (scrambled name): every load delivers an ad with no assets.
package s2;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class e_2 {

    private final NativeAd.OnNativeAdLoadedListener listener;

    protected e_2(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    // Loads an ad.
    public void a(f_2 request) {
        listener.onNativeAdLoaded(new NativeAd());
    }

    // AdLoader.Builder.
    public static class a_2 {
        protected NativeAd.OnNativeAdLoadedListener listener;

        public a_2(Context context, String adUnitId) {
        }

        public a_2 c(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        // Native ad options.
        public a_2 f(h3.b_2 options) {
            return this;
        }

        // Ad listener: no events reach it here.
        public a_2 e(c_2 adListener) {
            return this;
        }

        public e_2 a() {
            return new e_2(listener);
        }
    }
}
