/*
 * Starts the two ways of getting a photo into the app and relays two ad checks to AppUtils. Each
 * open method either requests a missing runtime permission and stops, or starts an activity for
 * result. The caller handles the permission result and calls again, then reads the outcome in
 * onActivityResult by request code. openCamera returns the Uri the camera writes to; the caller
 * must keep it, because with EXTRA_OUTPUT the result intent may carry no data.
 */
package utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

import util.AppUtils;

public class ImageHelper {

    private static final ImageHelper instance = new ImageHelper();

    public static ImageHelper getInstance() {
        return instance;
    }

    public boolean isAdFree(Context context) {
        return AppUtils.getInstance().isAdFree(context);
    }

    /**
     * Returns only whether a network is connected; the ad-free flag is not consulted here.
     */
    public boolean shouldShowAds(Context context) {
        return AppUtils.getInstance().isNetworkAvailable(context);
    }

    // Asks for the camera (request 101) or starts a capture into a new file (request 202).
    public Uri openCamera(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 101);
            return null;
        }
        try {
            // App-specific external storage needs no storage permission. This folder must also be
            // covered by the FileProvider paths, or getUriForFile throws.
            File file = File.createTempFile("IMG_", ".jpg", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Write permission lets the camera app fill the file through the content Uri.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, 202);
            return uri;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Asks for the read permission (request 102) or starts an image pick (request 201).
    public void openGallery(Activity activity) {
        // From API 33, media read access is split by type, so the image-specific permission is
        // checked there and the storage permission below it.
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, 102);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 201);
    }
}
