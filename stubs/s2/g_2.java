// Stands in for the ads SDK's AdSize (scrambled name).
package s2;

import android.content.Context;

public class g_2 {

    // Size in dp.
    final int width, height;

    private g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // Anchored adaptive banner size: the given width, 15% of it as height, kept within 50..90 dp.
    public static g_2 a(Context context, int widthDp) {
        return new g_2(widthDp, Math.max(50, Math.min(90, widthDp * 15 / 100)));
    }
}
