// Stands in for the ads SDK's AdView, the banner (scrambled name).
package s2;

import android.content.Context;
import android.widget.FrameLayout;

public class i_2 extends FrameLayout {

    private String adUnitId;
    private g_2 adSize;
    private boolean loaded, paused;

    public i_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    // Loads an ad: takes the ad size in px at once.
    public void b(f_2 request) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(adSize.width * density));
        setMinimumHeight(Math.round(adSize.height * density));
        loaded = true;
    }

    // Destroy.
    public void a() {
        loaded = false;
    }

    // Pause.
    public void c() {
        paused = true;
    }

    // Resume.
    public void d() {
        paused = false;
    }
}
