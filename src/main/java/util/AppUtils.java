/*
 * A singleton with no state of its own, offering two app-wide checks: a stored preference flag and
 * whether a connected network exists.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppUtils {

    private static final AppUtils instance = new AppUtils();

    public static AppUtils getInstance() {
        return instance;
    }

    // A flag in the app's preferences; nothing in the app sets it, so it stays false.
    public boolean isAdFree(Context context) {
        // The preferences file is named after the package, so any writer must use the same file
        // name and key.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean("ad_free", false);
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the info is null, which counts as offline.
        return info != null && info.isConnected();
    }
}
