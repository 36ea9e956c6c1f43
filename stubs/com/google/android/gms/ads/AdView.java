// Stands in for the ads SDK's AdView, the banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private String adUnitId;
    private AdSize adSize;
    private boolean loaded, paused;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    // Takes the ad size in px at once.
    public void loadAd(AdRequest request) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(adSize.width * density));
        setMinimumHeight(Math.round(adSize.height * density));
        // No ad is requested or drawn. The SDK fetches one over the network.
        loaded = true;
    }

    public void destroy() {
        loaded = false;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
