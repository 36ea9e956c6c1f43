// Stands in for the ads SDK's AdLoader.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

import h3.b_2;
import s2.e_2;

public class AdLoader extends e_2 {

    private AdLoader(NativeAd.OnNativeAdLoadedListener listener) {
        super(listener);
    }

    public void loadAd(AdRequest request) {
        a(request);
    }

    public static class Builder extends e_2.a_2 {
        public Builder(Context context, String adUnitId) {
            super(context, adUnitId);
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            c(listener);
            return this;
        }

        public Builder withNativeAdOptions(b_2 options) {
            f(options);
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            e(adListener);
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
