// Stands in for the ads SDK's LoadAdError.
package com.google.android.gms.ads;

import s2.m_2;

public class LoadAdError extends m_2 {

    public LoadAdError(int code, String domain, String message) {
        super(code, domain, message);
    }
}
