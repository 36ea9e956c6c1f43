/*
 * Converts dp to pixels with rounding; at density 1.5, 10 dp gives 15 px.
 */
package util;

import android.content.Context;

public class DisplayUtils {

    private static final DisplayUtils instance = new DisplayUtils();

    public static DisplayUtils getInstance() {
        return instance;
    }

    public int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
