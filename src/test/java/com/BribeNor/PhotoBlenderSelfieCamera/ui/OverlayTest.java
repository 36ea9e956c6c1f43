/*
 * Drives the overlay screen, opened on a 300 by 200 photo of one known colour, and checks what
 * overlays, filters, stickers, back handling and saving do to the views and the written file.
 * Pixels are read either from an ImageView's own bitmap or by drawing a whole view into a fresh
 * bitmap, and compared per RGB channel within a tolerance of 2. Stickers are driven by raw down,
 * move and up events on the frame, at points worked out from a square of side S centred in the
 * frame. The interstitial field is read by reflection before and after a save to see whether it
 * changed.
 */
package com.BribeNor.PhotoBlenderSelfieCamera.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.BribeNor.PhotoBlenderSelfieCamera.R;
import com.BribeNor.PhotoBlenderSelfieCamera.baseclass.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.util.Collections;

import sticker.StickerView;

import static com.BribeNor.PhotoBlenderSelfieCamera.ui.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Environment.*;
import static android.view.MotionEvent.*;

/** The overlay screen and save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OverlayTest {

    static final int PHOTO = Color.rgb(200, 100, 50);
    /**
     * L and T centre a square of side S in a 320 by 213 frame; 213 is the 3:2 photo fitted to 320
     * wide. L = (320 - 71) / 2 = 124.5 and T = (213 - 71) / 2 = 71. L + S/2 is the square's centre
     * and (L + S, T) is its top-right corner.
     */
    static final float S = 71, L = (320 - S) / 2, T = (213 - S) / 2;

    static MainActivity open() throws Exception {
        MainActivity main = openOverlay(photo(300, 200, PHOTO));
        // Cleared so that getNextStartedActivity only sees activities started after the screen
        // opened.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    static View tile(MainActivity main, int rv, int i) {
        RecyclerView r = main.findViewById(rv);
        r.scrollToPosition(i);
        idle();
        // Scroll and then idle so that the row is bound; the holder lookup returns null for a row
        // that is not laid out.
        return r.findViewHolderForAdapterPosition(i).itemView;
    }

    static void choose(MainActivity main, int rv, int i) {
        tile(main, rv, i).findViewById(R.id.frame).performClick();
        idle();
    }

    static void touch(View v, float x, float y, float... to) {
        v.dispatchTouchEvent(obtain(0, 0, ACTION_DOWN, x, y, 0));
        // Sends a down, an optional move to (to[0], to[1]) and an up at the starting point, not at
        // the move target. With no move this is a tap; idle() lets posted work run before the
        // caller checks anything.
        if (to.length > 0) v.dispatchTouchEvent(obtain(0, 0, ACTION_MOVE, to[0], to[1], 0));
        v.dispatchTouchEvent(obtain(0, 0, ACTION_UP, x, y, 0));
        idle();
    }

    static int pixel(View v, int x, int y) {
        // Draws the view and all its children into an ARGB_8888 bitmap of the view's size, so
        // overlays and stickers appear in it as they do on screen.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel(x, y);
    }

    static void near(int expected, int actual) {
        // Shifts of 0, 8 and 16 select blue, green and red; alpha is not compared.
        for (int i = 0; i < 24; i += 8)
            assertEquals(expected >> i & 255, actual >> i & 255, 2);
    }

    static Bitmap shown(ImageView v) {
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    static boolean highlighted(MainActivity main, int i) {
        ImageView stroke = tile(main, R.id.rvFilters, i).findViewById(R.id.ivSelect);
        // A tile counts as highlighted when its ivSelect shows the same pixels as stroke_accent.
        return shown(stroke).sameAs(BitmapFactory.decodeResource(main.getResources(), R.drawable.stroke_accent));
    }

    static int vis(MainActivity main, int id) {
        return main.findViewById(id).getVisibility();
    }

    static Object ad(MainActivity main) throws Exception {
        // interstitialAd is a private field of BaseActivity; the tests compare its identity before
        // and after a save.
        var f = BaseActivity.class.getDeclaredField("interstitialAd");
        f.setAccessible(true);
        return f.get(main);
    }

    // An overlay is drawn at 25% over the photo and a picked sticker joins the frame.
    @Test
    public void overlayAndStickerAreAddedToPhoto() throws Exception {
        MainActivity main = open();
        ViewGroup frame = main.findViewById(R.id.frameLayout);
        tap(main, R.id.bOverlay);
        choose(main, R.id.rvBg, 1);
        // Point (160, 180) lies in the photo area below the centre. With the overlay, its colour
        // moves from (200,100,50) to about (162,138,55).
        near(Color.rgb(162, 138, 55), pixel(frame, 160, 180));
        tap(main, R.id.bSticker);
        choose(main, R.id.rvStickers, 0);
        // Choosing a sticker closes the grid; the sticker becomes frame child 2, after the two
        // views already in the frame.
        assertEquals(View.GONE, vis(main, R.id.rvStickers));
        assertTrue(frame.getChildAt(2) instanceof StickerView);
    }

    // Save writes a JPEG, scans it, opens its share screen and shows the interstitial.
    @Test
    public void saveOpensShareScreenForJpeg() throws Exception {
        MainActivity main = open();
        Object ad = ad(main);
        tap(main, R.id.ivDone);
        // The share screen is SubActivity, with the fragment class name as its action and the
        // saved path in the "frameLayout" extra.
        var share = shadowOf(main).getNextStartedActivity();
        assertEquals(SubActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(DoneFragment.class.getName(), share.getAction());
        String path = share.getStringExtra("frameLayout");
        // Exactly that one path goes to the media scanner. The file sits directly in the public
        // Pictures directory and is 320 px wide, like the frame.
        assertEquals(Collections.singleton(path), ShadowMediaScannerConnection.getSavedPaths());
        assertEquals(getExternalStoragePublicDirectory(DIRECTORY_PICTURES), new File(path).getParentFile());
        assertEquals(320, BitmapFactory.decodeFile(path).getWidth());
        assertNotSame(ad, ad(main));
    }

    // A filter works on a fresh copy of the photo and is highlighted; a repeat does nothing.
    @Test
    public void filterChoiceNeverStacksAndIsHighlighted() throws Exception {
        MainActivity main = open();
        ImageView bg = main.findViewById(R.id.imgBg);
        tap(main, R.id.bFilter);
        choose(main, R.id.rvFilters, 4);
        // Filter 4 turns (200,100,50) into (55,155,205), which is 255 minus each channel.
        assertEquals(Color.rgb(55, 155, 205), shown(bg).getPixel(0, 0));
        assertTrue(highlighted(main, 4));
        assertFalse(highlighted(main, 0));
        choose(main, R.id.rvFilters, 3);
        Bitmap grey = shown(bg);
        // 124 is what weighting 0.299, 0.587 and 0.114 gives for the original photo. The inverted
        // pixel would give 131, so the filter starts from a fresh copy of the photo.
        assertEquals(Color.rgb(124, 124, 124), grey.getPixel(0, 0));
        choose(main, R.id.rvFilters, 3);
        // Choosing the active filter again keeps the very same bitmap object.
        assertSame(grey, shown(bg));
        choose(main, R.id.rvFilters, 0);
        // Position 0 brings back the photo's exact colour.
        assertEquals(PHOTO, shown(bg).getPixel(0, 0));
    }

    // The none tile clears the overlay another tile drew; close restores the tools.
    @Test
    public void noneTileClearsOverlay() throws Exception {
        MainActivity main = open();
        tap(main, R.id.bOverlay);
        choose(main, R.id.rvBg, 1);
        choose(main, R.id.rvBg, 0);
        // After tile 0 the frame pixel must be the photo colour exactly, not just near it.
        assertEquals(PHOTO, pixel(main.findViewById(R.id.frameLayout), 160, 180));
        tap(main, R.id.closeContBG);
        assertEquals(View.VISIBLE, vis(main, R.id.bottomTools));
    }

    // Stickers move, come to the top, edit one at a time; a frame tap ends editing; the handle deletes.
    @Test
    public void stickersMoveReorderAndDelete() throws Exception {
        MainActivity main = open();
        ViewGroup frame = main.findViewById(R.id.frameLayout);
        for (int i = 0; i < 2; i++) {
            tap(main, R.id.bSticker);
            choose(main, R.id.rvStickers, i);
        }
        View a = frame.getChildAt(2), b = frame.getChildAt(3);
        // Both stickers start on the centred square with b on top. The drag from the centre moves
        // b right by S, so a tap at the centre then hits a and brings it to index 3.
        touch(frame, L + S / 2, T + S / 2, L + S * 1.5f, T + S / 2);
        touch(frame, L + S / 2, T + S / 2);
        assertSame(a, frame.getChildAt(3));
        // (L + S, T) is now b's top-left corner and a's top-right corner; the tap brings b up
        // rather than deleting a.
        touch(frame, L + S, T);
        assertSame(b, frame.getChildAt(3));
        // A tap at (2, 2) hits no sticker and ends editing. The next tap at the corner only
        // selects b, and the one after it deletes b, leaving a at index 2.
        touch(frame, 2, 2);
        touch(frame, L + S, T);
        assertEquals(4, frame.getChildCount());
        touch(frame, L + S, T);
        assertEquals(3, frame.getChildCount());
        assertSame(a, frame.getChildAt(2));
    }

    // Back closes the sticker grid, then the open panel, then leaves the screen.
    @Test
    public void backClosesGridThenPanelThenLeaves() throws Exception {
        MainActivity main = open();
        tap(main, R.id.bFilter);
        tap(main, R.id.bSticker);
        // Each back undoes one level: first the grid, with the filter panel left open, then the
        // panel, then the screen itself.
        main.onBackPressed();
        assertEquals(View.GONE, vis(main, R.id.rvStickers));
        assertEquals(View.VISIBLE, vis(main, R.id.contFilter));
        main.onBackPressed();
        assertEquals(View.VISIBLE, vis(main, R.id.bottomTools));
        main.onBackPressed();
        idle();
        assertTrue(fragment(main, HomeFrag.class).isVisible());
    }

    // Save first closes the sticker grid, then saves with no sticker in edit mode.
    @Test
    public void saveClosesGridFirstAndDropsEditFrame() throws Exception {
        MainActivity main = open();
        tap(main, R.id.bSticker);
        choose(main, R.id.rvStickers, 0);
        // A point 8 px left of the sticker square's top edge; in the saved file it must keep the
        // photo colour.
        int x = (int) L - 8, y = (int) T;
        tap(main, R.id.bSticker);
        // With the grid reopened, the first Done only closes it and starts nothing; the second
        // Done saves.
        shadowOf(main).clickMenuItem(R.id.action_done);
        assertEquals(View.GONE, vis(main, R.id.rvStickers));
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(main).clickMenuItem(R.id.action_done);
        String path = shadowOf(main).getNextStartedActivity().getStringExtra("frameLayout");
        near(PHOTO, BitmapFactory.decodeFile(path).getPixel(x, y));
    }

    // A save that cannot be written opens no share screen and shows no ad.
    @Test
    public void failedSaveShowsNoShareScreen() throws Exception {
        MainActivity main = open();
        File pictures = getExternalStoragePublicDirectory(DIRECTORY_PICTURES);
        // Replacing the Pictures directory with a plain file of the same name makes the write
        // fail.
        assertTrue(pictures.delete() && pictures.createNewFile());
        Object ad = ad(main);
        tap(main, R.id.ivDone);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        // The interstitial field holds the same object as before, and nothing was passed to the
        // scanner.
        assertSame(ad, ad(main));
    }
}
