/*
 * Hosts the home, blend and overlay fragments and drives ad consent, the banner, and the flow that
 * picks, captures and crops an image. Consent is gathered in onCreate. initializeAds can be
 * reached from onCreate or from the consent callback, but it runs only once. The banner loads on
 * the container's first layout pass if ads are allowed, or else later from initializeAds.
 * startAction records pendingAction and opens the camera or gallery. onActivityResult sends an
 * overlay pick to OverlayFrag, sends other picks and camera shots to UCrop, and passes the crop to
 * BlendFrag. pendingAction and cameraImageUri are saved across recreation.
 */
package com.BribeNor.PhotoBlenderSelfieCamera.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.BribeNor.PhotoBlenderSelfieCamera.R;
import com.BribeNor.PhotoBlenderSelfieCamera.baseclass.BaseActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.FormError;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import utils.ConsentManager;
import utils.ImageHelper;
import utils.MediaHelper;

public class MainActivity extends BaseActivity implements ColorPickerDialogListener {
    /**
     * getAndSet lets the body of initializeAds run at most once, though both onCreate and the
     * consent callback may call it.
     */
    private final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    /**
     * Set on the first layout pass even when ads are not yet allowed. For example, if layout comes
     * first with ads refused, no load happens then, and a later consent that allows ads calls
     * initializeAds, which sees this flag and loads the banner.
     */
    private AtomicBoolean bannerRequested = new AtomicBoolean(false);
    public Handler mainHandler;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    AdView adView;
    @BindView(R.id.adContainerView)
    RelativeLayout adContainerView;
    private ConsentManager consentManager;
    /**
     * The last action given to startAction; the permission and activity-result callbacks read it
     * to continue the same flow.
     */
    private String pendingAction;
    private ImageHelper imageHelper;
    private MediaHelper mediaHelper;
    /**
     * Returned by imageHelper.openCamera; the camera result branch in onActivityResult runs only
     * when this is non-null.
     */
    private Uri cameraImageUri;
    
    static {
        // Loads the native library when the class is first loaded, before any instance exists; if
        // the library is missing, an UnsatisfiedLinkError is raised.
        System.loadLibrary("NativeImageProcessor");
    }
    
    /**
     * A form error is only logged, and the checks still go on. The privacy text is turned on here
     * only if the home fragment is visible; otherwise HomeFrag.onResume turns it on later.
     */
    private void handleConsentUpdate(FormError error) {
        if (error != null) {
            Log.e("MyActivity", String.format("%s: %s", error.getErrorCode(), error.getMessage()));
        }
        
        if (this.consentManager.canRequestAds()) {
            this.initializeAds();
        }
        
        if (this.consentManager.isPrivacyOptionsRequired()) {
            HomeFrag homeFragment = (HomeFrag) this.getSupportFragmentManager().findFragmentByTag(HomeFrag.class.getName());
            if (homeFragment != null && homeFragment.isVisible()) {
                homeFragment.setPrivacyVisible(true);
            }
        }
        
    }
    
    /**
     * Called on every global layout of the container; getAndSet makes only the first call count,
     * and it loads only if consent already allows ads.
     */
    private void loadBannerOnLayout() {
        if (!this.bannerRequested.getAndSet(true) && this.consentManager.canRequestAds()) {
            this.loadBannerAd();
        }
        
    }
    
    private void showConsentError(FormError error) {
        if (error != null) {
            Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
        
    }
    
    /**
     * Skipped for ad-free users. Each call makes a new AdView sized to the full screen width and
     * replaces whatever the container held.
     */
    private void loadBannerAd() {
        if (!imageHelper.isAdFree(this)) {
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.adUnitId));
            adView.setAdSize(getAdSize(this));
            adContainerView.removeAllViews();
            adContainerView.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }
    
    /**
     * Starts a free-style crop that writes at most 2000 by 2000 pixels to the destination; the
     * result returns to onActivityResult under UCrop.REQUEST_CROP.
     */
    private void startCrop(Activity activity, Uri source, Uri destination) {
        UCrop.Options options = new UCrop.Options();
        options.setFreeStyleCropEnabled(true);
        options.setToolbarColor(androidx.core.content.ContextCompat.getColor(activity, R.color.black));
        options.setStatusBarColor(androidx.core.content.ContextCompat.getColor(activity, R.color.black));
        options.setActiveWidgetColor(androidx.core.content.ContextCompat.getColor(activity, R.color.colorAccent));
        options.setToolbarTitle(this.getString(R.string.crop));
        UCrop.of(source, destination).withMaxResultSize(2000, 2000).withOptions(options).start(activity);
        activity.overridePendingTransition(R.anim.alpha, R.anim.alpha_dim);
    }
    
    /**
     * Turns the path into a Uri through MediaHelper and crops it into a new cache file.
     */
    private void cropImageFromPath(Activity activity, String path) {
        try {
            // Each crop gets a fresh temp file in the external cache. On IOException the crop
            // never starts and a toast shows the error.
            File tempFile = File.createTempFile("temp", ".jpg", activity.getExternalCacheDir());
            this.startCrop(activity, this.mediaHelper.getUriFromPath(path), Uri.fromFile(tempFile));
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The banner is loaded here only if the first layout pass has already happened; otherwise
     * loadBannerOnLayout loads it later.
     */
    private void initializeAds() {
        if (adsInitialized.getAndSet(true)) {
            return;
        }

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        if (bannerRequested.get()) {
            loadBannerAd();
        }
    }
    
    /**
     * Changes visibility only and never loads an ad: the container shows only when ads should
     * show, the caller asks for them, and the user is not ad-free.
     */
    public void setAdVisible(boolean show) {
        if (imageHelper.shouldShowAds(this) && show && !imageHelper.isAdFree(this)) {
            adContainerView.setVisibility(View.VISIBLE);
        } else {
            adContainerView.setVisibility(View.GONE);
        }
        
    }

    /**
     * Errors from the privacy form are shown as a toast by showConsentError.
     */
    public void showPrivacyOptions() {
        consentManager.showPrivacyOptionsForm(this, MainActivity.this::showConsentError);
    }
    
    /**
     * Color picker callbacks go to BlendFrag's colorChangeListener if a BlendFrag with that tag
     * exists; otherwise they are dropped.
     */
    @Override
    public void onDialogDismissed(int dialogId) {
        BlendFrag blendFragment = (BlendFrag) getSupportFragmentManager().findFragmentByTag(BlendFrag.class.getName());
        if (blendFragment != null) {
            blendFragment.colorChangeListener.onDialogDismissed(dialogId);
        }
    }
    
    @Override
    public void onColorSelected(int dialogId, int color) {
        BlendFrag blendFragment = (BlendFrag) getSupportFragmentManager().findFragmentByTag(BlendFrag.class.getName());
        if (blendFragment != null) {
            blendFragment.colorChangeListener.onColorSelected(dialogId, color);
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path;
        Bundle args;
        String fragmentName;
        String backStackName;
        // For a gallery result, "OVERLAY" opens OverlayFrag directly, "BLEND" goes through
        // cropping first (as does "CAMERA", for a pick inside the blend screen), and any other
        // pending action is ignored.
        if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            path = MediaHelper.getInstance().getPathFromIntent(this, data);
            if (this.pendingAction.equals("OVERLAY")) {
                args = OverlayFrag.argsWithPath(path);
                fragmentName = OverlayFrag.class.getName();
                backStackName = HomeFrag.class.getName();
            } else {
                if (!this.pendingAction.equals("BLEND") && !this.pendingAction.equals("CAMERA")) {
                    return;
                }
                this.cropImageFromPath(this, path);
                return;
            }
        } else if (requestCode == 202 && resultCode == Activity.RESULT_OK && cameraImageUri != null) {
            path = MediaHelper.getInstance().getPathFromUri(this, cameraImageUri, ".jpg");
            this.cropImageFromPath(this, path);
            return;
        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri output = UCrop.getOutput(data);
            if (output != null) {
                BlendFrag blendFragment = (BlendFrag) this.getSupportFragmentManager().findFragmentByTag(BlendFrag.class.getName());
                if (blendFragment != null) {
                    blendFragment.setImage(output.getPath());
                    return;
                }

                fragmentName = BlendFrag.class.getName();
                args = BlendFrag.argsWithPath(output.getPath());
                backStackName = HomeFrag.class.getName();
            } else {
                return;
            }
        } else {
            // Cancelled results and unknown request codes end here with no change.
            return;
        }

        // Navigate to the respective fragment
        this.replaceFragment(fragmentName, backStackName, args);
    }

    @Override
    public void onBackPressed() {
        BlendFrag blendFragment = (BlendFrag) getSupportFragmentManager().findFragmentByTag(BlendFrag.class.getName());
        HomeFrag homeFragment = (HomeFrag) getSupportFragmentManager().findFragmentByTag(HomeFrag.class.getName());
        OverlayFrag overlayFragment = (OverlayFrag) getSupportFragmentManager().findFragmentByTag(OverlayFrag.class.getName());
        // Back goes to the first fragment found that also passes isVisible(), in the order blend,
        // overlay, home. Home shows the exit dialog instead of leaving.
        if (blendFragment != null && blendFragment.isVisible()) {
            blendFragment.showToolsOrExit();
        } else if (overlayFragment != null && overlayFragment.isVisible()) {
            overlayFragment.onBackPressed();
        } else if (homeFragment != null && homeFragment.isVisible()) {
            homeFragment.showExitDialog();
        } else {
            super.onBackPressed();
        }
        
    }
    
    /**
     * Saved state is restored before anything else, so later results see the earlier
     * pendingAction. Ads are started at once if consent from the consent manager already allows
     * them; otherwise handleConsentUpdate starts them.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            // The system may have ended the process while the gallery or the camera was open.
            this.pendingAction = bundle.getString("pendingAction");
            this.cameraImageUri = bundle.getParcelable("cameraImageUri");
        }
        this.setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Initialize consent manager
        this.consentManager = ConsentManager.getInstance(this.getApplicationContext());
        this.consentManager.gatherConsent(this, (error) -> this.handleConsentUpdate(error));
        if (this.consentManager.canRequestAds()) {
            initializeAds();
        }
        
        // This listener stays registered and fires on every layout; bannerRequested makes only the
        // first call load anything.
        adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            this.loadBannerOnLayout();
        });
        
        // The test device id comes from a string resource and applies to every later ad request.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
            .setTestDeviceIds(Arrays.asList(getString(R.string.deviceId)))
            .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        this.setSupportActionBar(toolbar);
        mainHandler = new Handler();
        imageHelper = ImageHelper.getInstance();
        mediaHelper = MediaHelper.getInstance();
        // Shows home with no back-stack name and no arguments.
        this.replaceFragment(HomeFrag.class.getName(), null, null);
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate restores both, so a result still finds the flow that asked for it.
        outState.putString("pendingAction", this.pendingAction);
        outState.putParcelable("cameraImageUri", this.cameraImageUri);
    }

    /**
     * adView stays null until loadBannerAd creates one, so pause, resume and destroy are forwarded
     * only when a banner exists.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.adView != null) {
            this.adView.destroy();
        }
        
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        if (this.adView != null) {
            this.adView.pause();
        }
        
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handle the returned permission response for permissions. Here we check if the permission was granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only these two request codes are handled; any other is left to super.
        if (requestCode != 101 && requestCode != 102) {
            return;
        }
        // Any denial, or an empty result array from a cancelled request, does nothing. When
        // permission is granted, the recorded action is retried from the start.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // 102 is the gallery's request: after a camera start it came from the blend screen.
            if (requestCode == 102 && "CAMERA".equals(this.pendingAction)) this.pendingAction = "BLEND";
            this.startAction(this.pendingAction);
        }
        
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
        
    }
    
    /**
     * The action is recorded before opening anything, so the permission and result callbacks know
     * which flow they belong to. Strings other than the three handled ones are recorded but open
     * nothing.
     */
    public void startAction(String action) {
        this.pendingAction = action;
        if (action.equals("CAMERA")) {
            this.cameraImageUri = imageHelper.openCamera(this);
        } else if (action.equals("BLEND") || action.equals("OVERLAY")) {
            imageHelper.openGallery(this);
        }

    }

    /**
     * Width in dp is pixels divided by density: 1080 px at density 3.0 gives 360 dp, and that
     * width sizes an anchored adaptive banner for the current orientation. The context is cast to
     * Activity.
     */
    public AdSize getAdSize(Context context) {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidthDp = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidthDp);
    }

    /**
     * Returns null until onCreate has set it, which is why HomeFrag checks for null.
     */
    public ConsentManager getConsentManager() {
        return consentManager;
    }

}
