// Stands in for the ads SDK's AdSize.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    // Size in dp.
    final int width, height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // The given width, 15% of it as height, kept within 50..90 dp.
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // The context goes unused here. The SDK reads the screen size from it.
        return new AdSize(widthDp, Math.max(50, Math.min(90, widthDp * 15 / 100)));
    }
}
