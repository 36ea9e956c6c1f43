// Stands in for the ads SDK's AdListener.
package com.google.android.gms.ads;

import s2.c_2;

public class AdListener extends c_2 {

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
