// Stands in for the ads SDK's AdRequest.
package com.google.android.gms.ads;

import s2.f_2;

public class AdRequest extends f_2 {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
