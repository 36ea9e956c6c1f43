/*
 * Checks the screens around the editor: the share screen that DoneFragment runs inside
 * SubActivity, the privacy policy page, the privacy options entry, the exit dialog on
 * MainActivity, and home and up navigation. SubActivity is built either directly from an intent
 * whose action names the fragment, or from the intent that MainActivity starts for a button.
 * Consent state comes from one ConsentInformation object that the tests write to and the app
 * reads, so it is put back after every test. Started activities, toasts, dialogs, WebView loads
 * and network state are read or set through Robolectric shadows.
 */
package com.BribeNor.PhotoBlenderSelfieCamera.ui;

import android.app.Activity;
import android.content.*;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;

import com.BribeNor.PhotoBlenderSelfieCamera.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.*;

import java.io.File;
import java.io.InputStream;

import static com.BribeNor.PhotoBlenderSelfieCamera.ui.AppDriver.*;
import static org.junit.Assert.*;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

/** Share screen, privacy policy, privacy options, exit dialog, navigation. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

    /**
     * Obtained once for the whole class; writing its fields steers what the app sees.
     */
    private static final ConsentInformation CONSENT = UserMessagingPlatform.getConsentInformation(null);

    @After
    public void reset() {
        // Restores the defaults so that a test which hides the entry or sets a form error does not
        // leak into the next test.
        CONSENT.privacyOptionsRequired = true;
        CONSENT.canRequestAds = true;
        CONSENT.formError = null;
    }

    private static SubActivity open(Intent i) {
        // setup() runs create, start and resume; idle() then runs posted work such as fragment
        // transactions.
        SubActivity sub = Robolectric.buildActivity(SubActivity.class, i).setup().get();
        idle();
        return sub;
    }

    private static SubActivity shareScreen(File photo) throws Exception {
        startMain();
        // The action is the DoneFragment class name, which selects that fragment, and the photo
        // path travels in the extras that argsWithPath builds.
        return open(new Intent(RuntimeEnvironment.getApplication(), SubActivity.class)
                .setAction(DoneFragment.class.getName()).putExtras(DoneFragment.argsWithPath(photo.getPath())));
    }

    private static Intent started(Activity a, int id) {
        tap(a, id);
        // Returns null when the tap starts nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    // Image, path, title, home icon and ad shown; share sends a content Uri via the chooser.
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void shareScreenShowsImageAndSharesThroughChooser() throws Exception {
        File photo = photo(200, 100, Color.RED);
        SubActivity sub = shareScreen(photo);
        ImageView image = sub.findViewById(R.id.imageView);
        // The image appears only after posted work, so this polls for up to 50 × 20 ms = 1 s until
        // a BitmapDrawable shows.
        for (int i = 0; i < 50 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        assertEquals(photo.getPath(), ((TextView) sub.findViewById(R.id.txtPath)).getText().toString());
        assertEquals("Share", ((TextView) sub.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.VISIBLE, sub.findViewById(R.id.ivHome).getVisibility());
        NativeAdView ad = (NativeAdView) ((ViewGroup) sub.findViewById(R.id.addlayout)).getChildAt(0);
        // At the w360dp-h640dp configuration the native ad's icon view is hidden.
        assertEquals(View.GONE, ad.getIconView().getVisibility());

        Intent chooser = started(sub, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an image/jpeg ACTION_SEND whose stream Uri opens to the same number of
        // bytes as the photo file.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = sub.getContentResolver().openInputStream(uri)) {
            assertEquals(photo.length(), in.readAllBytes().length);
        }
    }

    // An app target gets the intent when installed, else the chooser.
    @Test
    public void shareTargetsFallBackToChooserWhenAppMissing() throws Exception {
        SubActivity sub = shareScreen(photo(100, 100, Color.BLUE));
        int[] buttons = {R.id.shareInsta, R.id.sharewhatsapp, R.id.shareFacebook, R.id.shareGoogle, R.id.shareTwitter};
        String[] apps = {"com.instagram.android", "com.whatsapp", "com.facebook.katana",
                "com.google.android.apps.photos", "com.twitter.android"};
        ShadowPackageManager pm = shadowOf(sub.getPackageManager());
        for (int i = 0; i < buttons.length; i++) {
            // With the app not installed, the button falls back to a chooser whose inner intent
            // names no package.
            Intent chooser = started(sub, buttons[i]);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertNull(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
            ComponentName app = new ComponentName(apps[i], apps[i] + ".Share");
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "image/*");
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            pm.addActivityIfNotPresent(app);
            pm.addIntentFilterForActivity(app, filter);
            assertEquals(apps[i], started(sub, buttons[i]).getPackage());
        }
    }

    private static SubActivity privacyPage() throws Exception {
        // The privacy button on MainActivity starts SubActivity, and that intent is replayed to
        // build it.
        return open(started(startMain(), R.id.btnPrivacy));
    }

    // The privacy button loads the policy URL, progress until 100, no banner.
    @Test
    public void privacyButtonLoadsPolicyPage() throws Exception {
        SubActivity sub = privacyPage();
        WebView web = sub.findViewById(R.id.webView);
        assertEquals(sub.getString(R.string.privacyPolicyUrl), shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, sub.findViewById(R.id.tvNoInternet).getVisibility());
        View progress = sub.findViewById(R.id.progressBar);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // A progress of 100 reported through the WebChromeClient hides the bar.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(0, ((ViewGroup) sub.findViewById(R.id.adContainerView)).getChildCount());
    }

    // Offline, the no-internet message shows and nothing loads.
    @Test
    public void offlinePrivacyPageShowsMessage() throws Exception {
        // With no active network, the page shows the offline message and loads nothing.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        SubActivity sub = privacyPage();
        assertEquals(View.VISIBLE, sub.findViewById(R.id.tvNoInternet).getVisibility());
        assertNull(shadowOf((WebView) sub.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    // The privacy entry shows and opens the form; a form error is toasted.
    @Test
    public void privacyEntryOpensFormAndToastsError() throws Exception {
        MainActivity main = startMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvPrivacySetting).getVisibility());
        tap(main, R.id.tvPrivacySetting);
        // With no form error, the form opens and nothing is toasted; an error set afterwards is
        // toasted with its message.
        assertNull(ShadowToast.getTextOfLatestToast());
        CONSENT.formError = new FormError(3, "form failed");
        tap(main, R.id.tvPrivacySetting);
        assertEquals("form failed", ShadowToast.getTextOfLatestToast());
    }

    // The entry stays hidden when not required.
    @Test
    public void privacyEntryHiddenWhenNotRequired() throws Exception {
        CONSENT.privacyOptionsRequired = false;
        assertEquals(View.GONE, startMain().findViewById(R.id.tvPrivacySetting).getVisibility());
    }

    private static AlertDialog exitDialog(MainActivity main) {
        main.onBackPressed();
        idle();
        // Back on MainActivity opens the exit dialog, and the latest shown dialog is returned.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    // Back opens one exit dialog with an ad; yes drops the ad, finishes after 200 ms.
    @Test
    public void backOpensExitDialogAndYesClosesApp() throws Exception {
        MainActivity main = startMain();
        AlertDialog dialog = exitDialog(main);
        assertTrue(dialog.isShowing());
        ViewGroup ads = dialog.findViewById(R.id.adlayout);
        assertTrue(ads.getChildAt(0) instanceof NativeAdView);
        // A second back while the dialog shows must not open another one.
        exitDialog(main);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Yes closes the dialog and clears the ad views at once, but finishing waits; after 250 ms
        // of main looper time the activity is finishing.
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, ads.getChildCount());
        assertFalse(main.isFinishing());
        ShadowLooper.idleMainLooper(250, MILLISECONDS);
        assertTrue(main.isFinishing());
    }

    // Cancel drops the ad and closes only the dialog; back reopens it with an ad.
    @Test
    public void exitDialogCancelKeepsApp() throws Exception {
        MainActivity main = startMain();
        AlertDialog dialog = exitDialog(main);
        ViewGroup ads = dialog.findViewById(R.id.adlayout);
        // Cancel clears the ads and closes the dialog without finishing; the next back shows the
        // same dialog object again with a new ad added.
        dialog.findViewById(R.id.cancel).performClick();
        ShadowLooper.idleMainLooper(250, MILLISECONDS);
        assertFalse(dialog.isShowing());
        assertEquals(0, ads.getChildCount());
        assertFalse(main.isFinishing());
        assertSame(dialog, exitDialog(main));
        assertTrue(dialog.isShowing());
        assertEquals(1, ads.getChildCount());
    }

    // Home icon and menu item go to MainActivity with CLEAR_TOP; up acts as back.
    @Test
    public void homeIconMenuAndUpArrowNavigate() throws Exception {
        SubActivity sub = shareScreen(photo(100, 100, Color.GREEN));
        Intent icon = started(sub, R.id.ivHome);
        assertTrue(sub.onOptionsItemSelected(new RoboMenuItem(R.id.action_home)));
        for (Intent home : new Intent[]{icon, shadowOf(sub).getNextStartedActivity()}) {
            assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
            // assertEquals on the whole flags value means CLEAR_TOP is the only flag set.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        }
        // The up arrow finishes SubActivity, while on MainActivity it acts as back and shows the
        // exit dialog.
        assertTrue(sub.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(sub.isFinishing());
        startMain().onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
