/*
 * Shared helpers that drive the real app under Robolectric. Each helper that triggers UI work
 * idles the main looper afterwards, so the next call sees a settled state. next reads back
 * activities started for a result, oldest first, and answer delivers a result as if that screen
 * had finished. pick and crop build on answer, and openBlend and openOverlay chain start, grant,
 * tap and answers into a whole user flow.
 */
package com.BribeNor.PhotoBlenderSelfieCamera.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.BribeNor.PhotoBlenderSelfieCamera.R;
import com.yalantis.ucrop.UCropActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Drives the app as a user does: start, tap, and answer what the app starts for a result. */
public class AppDriver {

    public static MainActivity startMain() throws Exception {
        // FileProvider keeps each authority's roots for the process; each test has new folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs create, start, post-create, resume and visible, so the views exist and are
        // attached when it returns.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle();
        return main;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void grant(String... permissions) {
        // Grants at the application level, so later checkSelfPermission calls succeed and no
        // request is made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    public static void tap(Activity activity, int id) {
        // performClick runs the click listener synchronously, and the idle that follows runs
        // whatever the listener posted.
        activity.findViewById(id).performClick();
        idle();
    }

    /** A JPEG of one colour, as a camera or the gallery would hand over. */
    public static File photo(int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The file lives in the app cache directory and is handed over as a file Uri, so
        // MediaHelper takes its path directly without copying.
        File file = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    public static ShadowActivity.IntentForResult next(Activity activity) {
        // Each call consumes the oldest pending request; with none pending it returns null.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    public static void answer(Activity activity, ShadowActivity.IntentForResult request, int result, Intent data) {
        // receiveResult reaches the activity's onActivityResult with the request code recorded for
        // that intent.
        shadowOf(activity).receiveResult(request.intent, result, data);
        idle();
    }

    /** Answers the gallery pick that the app started with the given photo. */
    public static void pick(Activity activity, File photo) {
        answer(activity, next(activity), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Runs the crop screen the app started, taps Crop, and hands its result back. */
    public static void crop(Activity activity) {
        ShadowActivity.IntentForResult request = next(activity);
        // The crop screen runs as its own activity from the intent the app built, so it sees the
        // same source and destination Uris.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, request.intent).setup().get();
        // After crop() runs, the result code and intent the crop screen set are read from its
        // shadow.
        crop.crop();
        ShadowActivity shadow = shadowOf(crop);
        answer(activity, request, shadow.getResultCode(), shadow.getResultIntent());
    }

    /** Collage from the home screen: pick, crop, and the blend screen opens. */
    public static MainActivity openBlend(File photo) throws Exception {
        MainActivity main = startMain();
        // Only the API 33+ image permission is granted, so these flows rely on the test runtime
        // being at that level or higher.
        grant(Manifest.permission.READ_MEDIA_IMAGES);
        tap(main, R.id.btnCollage);
        pick(main, photo);
        crop(main);
        return main;
    }

    /** Edit from the home screen: pick, and the overlay screen opens. */
    public static MainActivity openOverlay(File photo) throws Exception {
        MainActivity main = startMain();
        grant(Manifest.permission.READ_MEDIA_IMAGES);
        tap(main, R.id.btnEdit);
        pick(main, photo);
        return main;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        // The fragment is looked up by its class-name tag, and the result is null if none was
        // added under that tag; the cast is unchecked.
        return (T) main.getSupportFragmentManager().findFragmentByTag(type.getName());
    }
}
