/*
 * Drives the blend screen through MainActivity under Robolectric with native graphics, so bitmaps
 * hold real pixels that the asserts can read. Each test opens the screen on a generated photo and
 * then works it through taps, picks, crops, slider changes and raw touch events. It checks layer
 * children, view alpha, bitmap pixels, layout sizes and which panels are visible. The private
 * helpers read a layer's bitmap, send one touch event and click a background tile. The other steps
 * come from AppDriver's static helpers, and idle() runs posted work before anything is read.
 */
package com.BribeNor.PhotoBlenderSelfieCamera.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;

import com.BribeNor.PhotoBlenderSelfieCamera.R;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static com.BribeNor.PhotoBlenderSelfieCamera.ui.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlendTest {

    /**
     * Reads the bitmap a layer shows; the casts throw ClassCastException if the layer is not an
     * ImageView holding a BitmapDrawable.
     */
    private static Bitmap shown(View layer) {
        return ((BitmapDrawable) ((android.widget.ImageView) layer).getDrawable()).getBitmap();
    }

    private static void touch(View v, int action, float x, float y) {
        // Down time and event time are both zero and no meta state is set; x and y are in the
        // coordinates of the view the event is dispatched to.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static void tile(BlendFrag blend, int position) {
        // The holder only exists once its row is laid out, so the scroll and idle() must come
        // before findViewHolderForAdapterPosition, which returns null otherwise and would make the
        // click throw.
        blend.rvBg.scrollToPosition(position);
        idle();
        blend.rvBg.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.frame).performClick();
        idle();
    }

    // A second photo becomes a layer; a touched layer is dragged, selected and deleted.
    @Test
    public void photoIsAddedAsLayerAndTouchedLayerDraggedAndDeleted() throws Exception {
        MainActivity main = openBlend(photo(300, 200, Color.RED));
        BlendFrag blend = fragment(main, BlendFrag.class);
        tap(main, R.id.bPhoto);
        pick(main, photo(300, 200, Color.BLUE));
        crop(main);
        // The added layer is appended at index 1; its 300 px photo is shown 200 px wide at 0.66
        // alpha, the same opacity that reset gives the first layer.
        assertEquals(2, blend.contImgFg.getChildCount());
        View added = blend.contImgFg.getChildAt(1);
        assertEquals(200, shown(added).getWidth());
        assertEquals(0.66f, added.getAlpha(), 0.001f);

        // Dragging the first layer from (10,10) to (60,30) must move it by the 50 px x difference.
        // Touching it also selects it, so the delete removes it and leaves the added layer alone
        // at index 0.
        float x = blend.imgFg.getX();
        touch(blend.imgFg, MotionEvent.ACTION_DOWN, 10, 10);
        touch(blend.imgFg, MotionEvent.ACTION_MOVE, 60, 30);
        assertEquals(x + 50, blend.imgFg.getX(), 0.001f);
        tap(main, R.id.bDelete);
        assertEquals(1, blend.contImgFg.getChildCount());
        assertSame(added, blend.contImgFg.getChildAt(0));
    }

    // Done (toolbar icon, then menu item) captures the frame into a JPEG for the overlay screen.
    @Test
    public void doneOpensOverlayOnCapturedFrameWithBlendOnBackStack() throws Exception {
        MainActivity main = openBlend(photo(300, 200, Color.RED));
        BlendFrag blend = fragment(main, BlendFrag.class);
        // Sizes are read before Done because the captured JPEG must match the frame's own width
        // and height, not the photo's 300 by 200.
        int w = blend.frameLayout.getWidth(), h = blend.frameLayout.getHeight();
        tap(main, R.id.ivDone);
        OverlayFrag overlay = fragment(main, OverlayFrag.class);
        assertTrue(overlay.isVisible());
        Bitmap saved = BitmapFactory.decodeFile(overlay.getArguments().getString("path"));
        assertEquals(w, saved.getWidth());
        assertEquals(h, saved.getHeight());

        // Back returning to a visible BlendFrag shows that the overlay screen was pushed on the
        // back stack. The menu item must then reach the overlay the same way the toolbar icon did.
        main.onBackPressed();
        idle();
        assertTrue(fragment(main, BlendFrag.class).isVisible());
        shadowOf(main).clickMenuItem(R.id.action_done);
        idle();
        assertTrue(fragment(main, OverlayFrag.class).isVisible());
    }

    // Opacity and edge fade follow the sliders, from the original bitmap; reset restores 30, 30, 20.
    @Test
    public void slidersSetOpacityAndEdgeFadeAndResetRestoresThem() throws Exception {
        MainActivity main = openBlend(photo(300, 200, Color.RED));
        BlendFrag blend = fragment(main, BlendFrag.class);
        // Kept for comparison after reset; this starting bitmap already carries the default fade.
        Bitmap initial = shown(blend.imgFg);
        assertEquals(0.82f, blend.imgBg.getAlpha(), 0.001f);
        tap(main, R.id.bBlend);
        assertEquals(View.VISIBLE, blend.contBlend.getVisibility());
        blend.sbAlpha.setProgress(10);
        assertEquals(0.26f, blend.imgFg.getAlpha(), 0.001f);
        blend.sbBGAlpha.setProgress(0);
        assertEquals(0.42f, blend.imgBg.getAlpha(), 0.001f);
        // With no fade, a pixel 10 px in from the left edge stays fully opaque.
        blend.sbCornerAlpha.setProgress(0);
        assertEquals(255, Color.alpha(shown(blend.imgFg).getPixel(10, 50)));
        // At fade 10 the width stays 200 and alpha rises going inward: under 60 at x 5, and
        // between 90 and 170 at x 27.
        blend.sbCornerAlpha.setProgress(10);
        Bitmap faded = shown(blend.imgFg);
        assertEquals(200, faded.getWidth());
        int edge = Color.alpha(faded.getPixel(27, 50));
        assertTrue(edge > 90 && edge < 170);
        assertTrue(Color.alpha(faded.getPixel(5, 50)) < 60);

        // Reset must restore the values and rebuild the fade from the original bitmap. sameAs
        // against the starting bitmap would fail if the fade were applied on top of an already
        // faded one.
        tap(main, R.id.ivReset);
        assertEquals(30, blend.sbCornerAlpha.getProgress());
        assertEquals(0.66f, blend.imgFg.getAlpha(), 0.001f);
        assertEquals(0.82f, blend.imgBg.getAlpha(), 0.001f);
        assertTrue(initial.sameAs(shown(blend.imgFg)));

        // A photo of 100 px or less on a side shows without the edge fade.
        BlendFrag small = fragment(openBlend(photo(80, 60, Color.BLUE)), BlendFrag.class);
        assertEquals(80, shown(small.imgFg).getWidth());
    }

    // Tile -1 colours via the picker, 0 takes a gallery photo, the rest set their drawable; the frame fits.
    @Test
    public void backgroundTilesSetColourPhotoOrDrawableAndFitFrame() throws Exception {
        MainActivity main = openBlend(photo(300, 200, Color.RED));
        BlendFrag blend = fragment(main, BlendFrag.class);
        tap(main, R.id.bBg);
        // Adapter positions run one ahead of the tile numbers in the comment above. Position 0 is
        // tile -1: it opens the picker dialog, found by its tag, and the colour comes back through
        // MainActivity.onColorSelected.
        tile(blend, 0);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("color-picker-dialog") instanceof ColorPickerDialog);
        main.onColorSelected(0, Color.MAGENTA);
        // A colour clears any drawable and paints the view's background instead.
        assertNull(blend.imgBg.getDrawable());
        assertEquals(Color.MAGENTA, ((ColorDrawable) blend.imgBg.getBackground()).getColor());

        // Position 1 takes a gallery photo through pick and crop; the photo becomes the
        // background, so the layer count stays 1.
        tile(blend, 1);
        pick(main, photo(300, 150, Color.GREEN));
        crop(main);
        assertEquals(1, blend.contImgFg.getChildCount());
        // The 300 by 150 background keeps its 2:1 shape in the frame: 320 wide gives 160 high.
        assertEquals(300, blend.backgroundBitmap.getWidth());
        assertEquals(320, blend.frameLayout.getLayoutParams().width);
        assertEquals(160, blend.frameLayout.getLayoutParams().height);

        // Positions 2 to 21 map to drawables background1 to background20. Each is looked up by
        // name and compared with the resource id the shown drawable was created from.
        for (int i = 2; i < 22; i++) {
            tile(blend, i);
            int res = main.getResources().getIdentifier("background" + (i - 1), "drawable", main.getPackageName());
            assertEquals(res, shadowOf(blend.imgBg.getDrawable()).getCreatedFromResId());
        }
        // Picking a drawable resets the background colour to 0, and the frame takes on the shape
        // of the last drawable, 231 by 309.
        assertEquals(0, ((ColorDrawable) blend.imgBg.getBackground()).getColor());
        assertEquals(231, blend.frameLayout.getLayoutParams().width);
        assertEquals(309, blend.frameLayout.getLayoutParams().height);
    }

    // Delete and blend with no layer selected show selectImageFirst and change nothing.
    @Test
    public void deleteAndBlendWithoutSelectionShowMessage() throws Exception {
        MainActivity main = openBlend(photo(300, 200, Color.RED));
        BlendFrag blend = fragment(main, BlendFrag.class);
        // The first layer starts selected, so the first delete removes it with no toast; the
        // second delete finds nothing selected.
        tap(main, R.id.bDelete);
        assertEquals(0, blend.contImgFg.getChildCount());
        assertNull(ShadowToast.getTextOfLatestToast());
        tap(main, R.id.bDelete);
        assertEquals(main.getString(R.string.selectImageFirst), ShadowToast.getTextOfLatestToast());
        tap(main, R.id.bBlend);
        // Blend with nothing selected adds the second toast, leaves its panel closed and keeps the
        // bottom tools shown.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(View.GONE, blend.contBlend.getVisibility());
        assertEquals(View.VISIBLE, blend.bottomTools.getVisibility());
    }

    // Back closes an open panel first, then leaves the blend screen.
    @Test
    public void backClosesPanelThenLeaves() throws Exception {
        MainActivity main = openBlend(photo(300, 200, Color.RED));
        BlendFrag blend = fragment(main, BlendFrag.class);
        // Each panel hides the bottom tools while it is open. One back must hide both panels and
        // bring the tools back without leaving the screen.
        for (int panel : new int[]{R.id.bBg, R.id.bBlend}) {
            tap(main, panel);
            assertEquals(View.GONE, blend.bottomTools.getVisibility());
            main.onBackPressed();
            idle();
            assertEquals(View.VISIBLE, blend.bottomTools.getVisibility());
            assertEquals(View.GONE, blend.contBG.getVisibility());
            assertEquals(View.GONE, blend.contBlend.getVisibility());
            assertTrue(blend.isVisible());
        }
        // With no panel open, back pops the blend screen and HomeFrag shows.
        main.onBackPressed();
        idle();
        assertTrue(fragment(main, HomeFrag.class).isVisible());
        assertFalse(blend.isVisible());
    }

    // fitSize fills the container's width, or its height when the image is taller.
    @Test
    public void fitSizeKeepsAspectWithinContainer() throws Exception {
        BlendFrag blend = fragment(openBlend(photo(300, 200, Color.RED)), BlendFrag.class);
        // Container 1080 by 1500 with image 4000 by 3000: the width fills, and the height is 1080
        // × 3000 / 4000 = 810. Image 1000 by 3000 is taller than the container's shape, so the
        // height fills 1500 and the width is 1500 × 1000 / 3000 = 500.
        assertEquals(new Point(1080, 810), blend.fitSize(new Point(1080, 1500), new Point(4000, 3000)));
        assertEquals(new Point(500, 1500), blend.fitSize(new Point(1080, 1500), new Point(1000, 3000)));
    }
}
