/*
 * Follows a photo from the home screen's camera and collage buttons through permission requests,
 * the camera or gallery activity and the UCrop screen into BlendFrag, and checks that the edit
 * path reaches OverlayFrag with no crop. Outside activities are simulated by reading the next
 * intent started for result and answering it with a result code and data. Request codes keep the
 * flows apart: 101 and 102 ask for camera and gallery permission, 201 is the gallery pick, 202 the
 * capture and UCrop.REQUEST_CROP the crop. Two tests rebuild MainActivity from saved state while
 * the outside activity is open.
 */
package com.BribeNor.PhotoBlenderSelfieCamera.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.test.platform.app.InstrumentationRegistry;

import com.BribeNor.PhotoBlenderSelfieCamera.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileInputStream;
import java.io.OutputStream;

import static com.BribeNor.PhotoBlenderSelfieCamera.ui.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Camera, collage and edit bring a photo through the crop to their screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoInTest {

    @Test
    public void cameraPhotoIsCroppedIntoBlendScreen() throws Exception {
        MainActivity main = startMain();
        grant(Manifest.permission.CAMERA);
        tap(main, R.id.btnCamera);
        // 202 is the capture request; its output is a content Uri that the test fills with a JPEG
        // before answering.
        ShadowActivity.IntentForResult capture = next(main);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(202, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        Bitmap taken = BitmapFactory.decodeStream(new FileInputStream(photo(320, 240, Color.GREEN)));
        try (OutputStream out = main.getContentResolver().openOutputStream(output)) {
            taken.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The capture answers with no data, so MainActivity must pass the Uri it gave the camera
        // on to the crop.
        answer(main, capture, Activity.RESULT_OK, null);
        crop(main);

        BlendFrag blend = fragment(main, BlendFrag.class);
        assertTrue(blend.isVisible());
        // The layer's tag holds the cropped bitmap, 320 px wide like the captured photo.
        assertEquals(320, ((Bitmap) blend.imgFg.getTag()).getWidth());

        // After a camera start, the blend screen's Photo asks for the gallery (102); the grant
        // opens the gallery pick, and the picked photo still reaches the blend screen.
        tap(main, R.id.bPhoto);
        // Only CAMERA was granted, so Photo first asks for gallery permission with 102; the
        // permission request itself shows up as a started-for-result intent with that code.
        assertEquals(102, next(main).requestCode);
        grant(Manifest.permission.READ_MEDIA_IMAGES);
        main.onRequestPermissionsResult(102, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(201, shadowOf(main).peekNextStartedActivityForResult().requestCode);
        pick(main, photo(240, 200, Color.BLUE));
        crop(main);
        assertEquals(2, blend.contImgFg.getChildCount());
    }

    @Test
    public void collagePhotoIsCroppedIntoBlendScreen() throws Exception {
        MainActivity main = startMain();
        grant(Manifest.permission.READ_MEDIA_IMAGES);
        tap(main, R.id.btnCollage);
        ShadowActivity.IntentForResult pick = next(main);
        assertEquals(201, pick.requestCode);
        answer(main, pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(3000, 1000, Color.RED))));
        assertEquals(UCrop.REQUEST_CROP, shadowOf(main).peekNextStartedActivityForResult().requestCode);
        crop(main);

        BlendFrag blend = fragment(main, BlendFrag.class);
        assertTrue(blend.isVisible());
        // The crop brought the photo down to the 2000 px that MainActivity asks for.
        assertEquals(2000, ((Bitmap) blend.imgFg.getTag()).getWidth());
        // Scaling 3000 by 1000 to 2000 wide keeps the 3:1 shape: 1000 × 2000 / 3000 = 666.7, which
        // becomes 667.
        assertEquals(667, ((Bitmap) blend.imgFg.getTag()).getHeight());
        assertFalse(fragment(main, HomeFrag.class).isVisible());
    }

    // The system may end the app while the gallery or the camera is open; the new
    // activity still takes the result to the crop.
    @Test
    public void galleryAndCameraResultsReachCropInRecreatedActivity() throws Exception {
        MainActivity main = startMain();
        grant(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        tap(main, R.id.btnCollage);
        // The pick result goes to the rebuilt activity, which must still start the crop.
        main = recreated(main);
        main.onActivityResult(201, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(300, 200, Color.RED))));
        assertEquals(UCrop.REQUEST_CROP, next(main).requestCode);

        tap(main, R.id.btnCamera);
        Uri output = next(main).intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = main.getContentResolver().openOutputStream(output)) {
            BitmapFactory.decodeFile(photo(320, 240, Color.GREEN).getPath()).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The capture result again carries no data, so the camera Uri must come through the saved
        // state for the crop to get the 320 px photo.
        main = recreated(main);
        main.onActivityResult(202, Activity.RESULT_OK, null);
        crop(main);
        assertEquals(320, ((Bitmap) fragment(main, BlendFrag.class).imgFg.getTag()).getWidth());
    }

    private static MainActivity recreated(MainActivity main) {
        Bundle state = new Bundle();
        // Saves the old activity's state into a bundle and builds a new activity from the same
        // intent and that bundle, as happens when the system ends the process and later restores
        // it.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, state);
        MainActivity again = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(state).get();
        idle();
        return again;
    }

    @Test
    public void editPhotoOpensOverlayScreenWithoutCrop() throws Exception {
        MainActivity main = openOverlay(photo(300, 200, Color.RED));
        assertTrue(fragment(main, OverlayFrag.class).isVisible());
        // next returns null: the edit path starts no crop or other activity for result.
        assertNull(next(main));
    }

    @Test
    public void cameraPermissionIsAskedThenActionRetriedOnlyWhenGranted() throws Exception {
        MainActivity main = startMain();
        tap(main, R.id.btnCamera);
        assertEquals(101, shadowOf(main).getLastRequestedPermission().requestCode);
        // The permission request is also recorded as a started-for-result intent with code 101.
        assertEquals(101, next(main).requestCode);
        String[] camera = {Manifest.permission.CAMERA};
        main.onRequestPermissionsResult(101, camera, new int[]{PackageManager.PERMISSION_DENIED});
        // A denial starts nothing more; only a grant retries the capture with 202.
        assertNull(next(main));
        grant(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(101, camera, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(202, next(main).requestCode);
    }

    @Test
    public void galleryPermissionIsAskedWithItsOwnRequest() throws Exception {
        MainActivity main = startMain();
        tap(main, R.id.btnCollage);
        assertEquals(102, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(102, next(main).requestCode);
        // 102 is the only intent queued; no pick starts before the grant.
        assertNull(next(main));
    }

    @Test
    public void cancelledCropLeavesHomeScreen() throws Exception {
        MainActivity main = startMain();
        grant(Manifest.permission.READ_MEDIA_IMAGES);
        tap(main, R.id.btnCollage);
        pick(main, photo(300, 200, Color.RED));
        ShadowActivity.IntentForResult request = next(main);
        // A real UCropActivity is built from the crop intent and backed out of, and its result
        // code and data go back to MainActivity unchanged.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, request.intent).setup().get();
        crop.onBackPressed();
        answer(main, request, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertNull(fragment(main, BlendFrag.class));
        assertTrue(fragment(main, HomeFrag.class).isVisible());
    }
}
