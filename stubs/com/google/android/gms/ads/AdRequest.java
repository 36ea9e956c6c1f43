// Stands in for the ads SDK's AdRequest.
package com.google.android.gms.ads;

import android.os.Bundle;

import s2.f_2;

public class AdRequest extends f_2 {

    public static class Builder {
        // The stand-in's ads have no content rating, so the extras are not read.
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
