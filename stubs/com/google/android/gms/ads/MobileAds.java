// Stands in for the ads SDK's MobileAds.
package com.google.android.gms.ads;

import android.content.Context;

import s2.u_2;
import y2.b_2;
import y2.c_2;

public class MobileAds {

    private static u_2 requestConfiguration;

    // Initialises at once.
    public static void initialize(Context context, c_2 listener) {
        listener.a(new b_2());
    }

    public static void setRequestConfiguration(u_2 configuration) {
        requestConfiguration = configuration;
    }
}
