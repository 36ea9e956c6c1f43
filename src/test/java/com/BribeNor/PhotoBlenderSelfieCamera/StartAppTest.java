/*
 * Checks, under Robolectric with native graphics on a 360x640 dp xhdpi screen, that the launcher
 * intent resolves to MainActivity. It then checks that starting the activity shows the home
 * fragment and a banner container with one child. Next it renders the window to a PNG under
 * target/screens and walks the visible view tree for its text, so the printed output shows what a
 * user would read. The last assertion ties that text to the camera button's label.
 */
package com.BribeNor.PhotoBlenderSelfieCamera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.BribeNor.PhotoBlenderSelfieCamera.ui.HomeFrag;
import com.BribeNor.PhotoBlenderSelfieCamera.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The README's start command: the launcher intent starts the app on its home screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest {

    @Test
    public void launcherIntentShowsHomeScreen() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage reads the manifest's launcher entry, so this assertion fails
        // if another activity becomes the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Idling the main looper runs posted work, such as fragment transactions, before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The home fragment is found by its class name, so it must have been added under that tag.
        HomeFrag home = (HomeFrag) ((MainActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(HomeFrag.class.getName());
        assertTrue(home.isVisible());
        View banner = activity.findViewById(R.id.adContainerView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // One child means the banner view was added to the container.
        assertEquals(1, ((ViewGroup) banner).getChildCount());

        View root = activity.getWindow().getDecorView();
        // The decor view is laid out after setup; at xhdpi the 360x640 dp screen is 720x1280 px.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File png = new File("target/screens/home.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        System.out.println("Screen written to " + png.getAbsolutePath() + "; it says:" + text);
        assertTrue(text.toString().contains(((TextView) activity.findViewById(R.id.btnCamera)).getText()));
    }

    private static void collectText(View view, StringBuilder text) {
        // Hidden subtrees are skipped, so text in gone or invisible views does not count.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) text.append("\n  ").append(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectText(((ViewGroup) view).getChildAt(i), text);
    }
}
