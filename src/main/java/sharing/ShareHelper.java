/*
 * Sends one image file to other apps with an ACTION_SEND intent. Every public method funnels into
 * share and differs only in the target package it passes. The file is exposed through the app's
 * FileProvider authority, and the receiver gets read access through the grant flag. A missing
 * target app falls back to the system chooser.
 */
package sharing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.BribeNor.PhotoBlenderSelfieCamera.R;

import java.io.File;

/**
 * Shares a saved image through the chooser or straight to one app. The View is not used.
 */
public class ShareHelper {

    /**
     * The class has no state besides this instance, so one eager instance serves all callers.
     */
    private static final ShareHelper instance = new ShareHelper();

    public static ShareHelper getInstance() {
        return instance;
    }

    public void shareImage(Activity activity, String path, View view) {
        share(activity, path, null);
    }

    public void shareInstagram(Activity activity, String path, View view) {
        share(activity, path, "com.instagram.android");
    }

    public void shareWhatsapp(Activity activity, String path, View view) {
        share(activity, path, "com.whatsapp");
    }

    public void shareFacebook(Activity activity, String path, View view) {
        share(activity, path, "com.facebook.katana");
    }

    public void shareGoogle(Activity activity, String path, View view) {
        share(activity, path, "com.google.android.apps.photos");
    }

    public void shareTwitter(Activity activity, String path, View view) {
        share(activity, path, "com.twitter.android");
    }

    // Sends the image to the app in pkg when it is installed, otherwise through the chooser.
    private void share(Activity activity, String path, String pkg) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        // getUriForFile needs path to lie under a root configured for the packageName.fileprovider
        // authority; otherwise it throws.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (pkg != null) {
            intent.setPackage(pkg);
            // resolveActivity returns null when no installed activity in pkg accepts the intent,
            // and starting it directly would then fail.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
                return;
            }
            // The package is cleared so the chooser lists every app that can receive an image.
            intent.setPackage(null);
        }
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }
}
