/*
 * Exercises ad and cache behaviour through the AppDriver helpers and reflection. field opens
 * private fields on app, ad and consent classes. ad reads the interstitial a BaseActivity
 * currently holds, and sub starts a SubActivity from an intent the app produced.
 * bannerWaitsForConsentAndLoadsOnce swaps a scripted ConsentInformation into UserMessagingPlatform
 * and clears the ConsentManager singleton. It restores both in finally, so later tests see the
 * originals.
 */
package com.BribeNor.PhotoBlenderSelfieCamera.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;

import com.BribeNor.PhotoBlenderSelfieCamera.BlenderCamApp;
import com.BribeNor.PhotoBlenderSelfieCamera.R;
import com.BribeNor.PhotoBlenderSelfieCamera.baseclass.BaseActivity;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;

import utils.ConsentManager;

import static android.graphics.Bitmap.Config.ARGB_8888;
import static com.BribeNor.PhotoBlenderSelfieCamera.ui.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Banner, interstitial and consent, and Glide's caches. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AdsTest {

    /**
     * Holds the success callback captured by the scripted consent update, so the test decides when
     * consent arrives.
     */
    static Runnable consent;

    static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    static Object ad(BaseActivity a) throws Exception {
        // Reads BaseActivity's private interstitialAd field; the tests compare the objects it
        // returns by identity.
        return field(BaseActivity.class, "interstitialAd").get(a);
    }

    static SubActivity sub(Intent intent) {
        return Robolectric.buildActivity(SubActivity.class, intent).setup().get();
    }

    // Full-width banners at home and on the share screen; saving shows the interstitial, which reloads.
    @Test
    public void bannersAndInterstitialOnSave() throws Exception {
        MainActivity main = openOverlay(photo(300, 200, Color.RED));
        assertEquals(View.VISIBLE, main.adContainerView.getVisibility());
        assertSame(main.adView, main.adContainerView.getChildAt(0));
        // 720 px is the full 360 dp width at xhdpi density 2.
        assertEquals(720, main.adView.getMinimumWidth());
        Object first = ad(main);
        tap(main, R.id.ivDone);
        // After the save tap, a different interstitial object is held, so a new one was loaded
        // after the first.
        assertNotNull(ad(main));
        assertNotSame(first, ad(main));
        // The share screen is the SubActivity that the save tap started.
        SubActivity done = sub(shadowOf(main).getNextStartedActivity());
        assertEquals(View.VISIBLE, done.adContainerView.getVisibility());
        assertEquals(720, done.adView.getMinimumWidth());
    }

    // Glide's memory cache is cleared on low memory and at start, its disk cache at start.
    @Test
    public void glideCachesAreCleared() throws Exception {
        var app = (BlenderCamApp) RuntimeEnvironment.getApplication();
        // tearDown drops any Glide instance left by earlier tests, so Glide.get builds one for
        // this application.
        Glide.tearDown();
        var pool = Glide.get(app).getBitmapPool();
        var low = Bitmap.createBitmap(40, 40, ARGB_8888);
        pool.put(low);
        app.onLowMemory();
        // A cleared pool no longer holds the bitmap put in, so get returns a different bitmap.
        assertNotSame(low, pool.get(40, 40, ARGB_8888));
        var start = Bitmap.createBitmap(40, 40, ARGB_8888);
        pool.put(start);
        // The file sits in Glide's default disk cache folder and must vanish when that cache is
        // cleared.
        File file = new File(app.getCacheDir(), "image_manager_disk_cache/old");
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        // onCreate is called again directly to replay app start on the same application object.
        app.onCreate();
        assertNotSame(start, pool.get(40, 40, ARGB_8888));
        // The test waits up to 100 x 50 ms = 5 s for the deletion, which need not finish before
        // onCreate returns.
        for (int i = 0; i < 100 && file.exists(); i++) Thread.sleep(50);
        assertFalse(file.exists());
    }

    // With late consent the banner loads after consent and first layout, once; ads initialised once.
    @Test
    public void bannerWaitsForConsentAndLoadsOnce() throws Exception {
        Field info = field(UserMessagingPlatform.class, "consentInformation"), manager = field(ConsentManager.class, "instance");
        Object oldInfo = info.get(null), oldManager = manager.get(null);
        ConsentInformation late = new ConsentInformation() {
            @Override
            public void requestConsentInfoUpdate(Activity a, ConsentRequestParameters p,
                    OnConsentInfoUpdateSuccessListener ok, OnConsentInfoUpdateFailureListener no) {
                // The update neither succeeds nor fails now; its success callback is kept for
                // consent.run().
                consent = ok::onConsentInfoUpdateSuccess;
            }
        };
        info.set(null, late);
        // Clearing the singleton makes the next getInstance read the scripted info from
        // UserMessagingPlatform.
        manager.set(null, null);
        try {
            late.canRequestAds = false;
            MainActivity main = startMain();
            // While ads may not be requested, no banner is created.
            assertNull(main.adView);
            late.canRequestAds = true;
            consent.run();
            // Running the success callback after the first layout creates the banner at full
            // width.
            assertEquals(720, main.adView.getMinimumWidth());
            // With consent already allowed, this start creates its banner at once; the later
            // callback must neither replace it nor add a second one.
            main = startMain();
            AdView banner = main.adView;
            consent.run();
            assertSame(banner, main.adView);
            assertEquals(1, main.adContainerView.getChildCount());
        } finally {
            info.set(null, oldInfo);
            manager.set(null, oldManager);
        }
    }

    // Pause, resume and destroy reach the banner.
    @Test
    public void bannerFollowsLifecycle() throws Exception {
        var c = Robolectric.buildActivity(MainActivity.class).setup();
        AdView banner = c.get().adView;
        Field paused = field(AdView.class, "paused");
        c.pause();
        // The banner's paused field shows that the activity's onPause reached the banner, and
        // resume clears it again.
        assertEquals(true, paused.get(banner));
        c.resume();
        assertEquals(false, paused.get(banner));
        c.pause().stop().destroy();
        // After destroy, the banner reports that it is no longer loaded.
        assertEquals(false, field(AdView.class, "loaded").get(banner));
    }

    // No banner for an ad-free user nor on the privacy page; none shown without a network.
    @Test
    public void bannerWithheldOrHidden() throws Exception {
        var app = RuntimeEnvironment.getApplication();
        var prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        // commit writes synchronously, so the flag is stored before the activity reads it.
        prefs.edit().putBoolean("ad_free", true).commit();
        MainActivity main = startMain();
        assertEquals(0, main.adContainerView.getChildCount());
        assertEquals(View.GONE, main.adContainerView.getVisibility());
        // A share-screen intent built directly, whose action names DoneFragment and whose extras
        // carry a photo path.
        Intent done = new Intent(app, SubActivity.class).setAction(DoneFragment.class.getName())
                .putExtras(DoneFragment.argsWithPath(photo(40, 40, Color.RED).getPath()));
        assertNull(sub(done).adView);
        prefs.edit().putBoolean("ad_free", false).commit();
        tap(main, R.id.btnPrivacy);
        // The privacy page is the SubActivity that the privacy button starts.
        assertNull(sub(shadowOf(main).getNextStartedActivity()).adView);
        // A null active network makes isNetworkAvailable return false.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Offline, both containers are hidden; this test does not check whether a banner object
        // was created.
        assertEquals(View.GONE, startMain().adContainerView.getVisibility());
        assertEquals(View.GONE, sub(done).adContainerView.getVisibility());
    }

    // An interstitial that fails to show is dropped and none is shown then.
    @Test
    public void interstitialDroppedWhenItFailsToShow() throws Exception {
        MainActivity main = startMain();
        ((FullScreenContentCallback) field(InterstitialAd.class, "callback").get(ad(main))).onAdFailedToShowFullScreenContent(null);
        // showInterstitialAd returns false when it has nothing to show.
        assertFalse(main.showInterstitialAd());
    }
}
