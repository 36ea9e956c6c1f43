/*
 * Turns picked images into local file paths. A file Uri already names a path. A content Uri cannot
 * be read as a file, so getPathFromUri copies its bytes into a temp file in the cache directory
 * and returns that path, or null when opening or copying fails.
 */
package utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaHelper {

    private static final MediaHelper instance = new MediaHelper();

    public static MediaHelper getInstance() {
        return instance;
    }

    public Uri getUriFromPath(String path) {
        return Uri.fromFile(new File(path));
    }

    public String getPathFromIntent(Context context, Intent data) {
        // data and its Uri must be non-null. The copy gets a .jpg suffix whatever the real image
        // type is.
        return getPathFromUri(context, data.getData(), ".jpg");
    }

    // A file Uri gives its path; any other Uri is copied into a cache file.
    public String getPathFromUri(Context context, Uri uri, String ext) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            File file = File.createTempFile("img", ext, context.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
