/*
 * A singleton with no state of its own for reading and writing bitmaps. It decodes a file at
 * reduced size, renders a laid-out view into a bitmap, writes a bitmap as JPEG, and asks the media
 * scanner to index a saved file. saveBitmap returns the written path or null, so a caller can hand
 * only a real path to addToGallery.
 */
package util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class ImageUtils {

    private static final ImageUtils instance = new ImageUtils();

    public static ImageUtils getInstance() {
        return instance;
    }

    // Decodes the file sampled down by a power of two until it fits within maxW x maxH.
    public Bitmap loadBitmap(String path, int maxW, int maxH) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions into outWidth and outHeight and allocates no
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: fitting 4000x3000 into 1080x1920 tries 1, then 2, then 4, because 4000/2 is
        // 2000 but 4000/4 is 1000. The result is about 1000x750.
        while (options.outWidth / sample > maxW || options.outHeight / sample > maxH) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public Bitmap createBitmapFromView(View view) {
        // A view that has not been laid out has zero size, and createBitmap rejects a zero
        // dimension, so null is returned instead.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    // Writes a JPEG to path, or to a new file in the pictures folder when path is null.
    public String saveBitmap(Bitmap bitmap, String path) {
        try {
            if (path == null) {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // The result of mkdirs is ignored. A missing folder surfaces as an exception from
                // the stream below, which leads to null.
                dir.mkdirs();
                path = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getPath();
            }
            try (OutputStream out = new FileOutputStream(path)) {
                // 100 is the highest JPEG quality. A false return from compress also yields null.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    return null;
                }
            }
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void addToGallery(Context context, String path) {
        // The scan runs asynchronously. With null MIME types the scanner infers the type from the
        // extension, and no callback is given.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    public Bitmap decodeResource(Resources resources, int id) {
        return BitmapFactory.decodeResource(resources, id);
    }
}
