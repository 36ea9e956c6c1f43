/*
 * Base activity for screens that swap editing fragments inside R.id.content_main, under a toolbar
 * with a title, a home view and a done view. Fragments are created from a class name and tagged
 * with that same name. This is how the done button and the done menu action later find BlendFrag
 * or OverlayFrag and call the save step of whichever is visible. An interstitial ad is requested
 * in onCreate and kept in interstitialAd; showInterstitialAd shows it if one is ready, and
 * dismissing it starts the next load.
 */
package com.BribeNor.PhotoBlenderSelfieCamera.baseclass;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.BribeNor.PhotoBlenderSelfieCamera.R;
import com.BribeNor.PhotoBlenderSelfieCamera.ui.BlendFrag;
import com.BribeNor.PhotoBlenderSelfieCamera.ui.MainActivity;
import com.BribeNor.PhotoBlenderSelfieCamera.ui.OverlayFrag;
import com.BribeNor.PhotoBlenderSelfieCamera.ui.SubActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public abstract class BaseActivity extends AppCompatActivity  {


    @BindView(R.id.ivDone)
    protected ImageView menuDone;

    @BindView(R.id.ivHome)
    protected ImageView menuHome;

    @BindView(R.id.tvTitle)
    protected TextView tvTitle;
    /**
     * Holds a loaded ad that is ready to show, or null while none is ready. It is set only by the
     * load and full-screen callbacks below.
     */
    protected InterstitialAd interstitialAd;

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getResources().getString(R.string.interstitialAdUnitId), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // No retry happens here: after a failed load, interstitialAd stays null until
                // onCreate runs again.
                interstitialAd = null;
                String error =
                        String.format(
                                "domain: %s, code: %d, message: %s",
                                loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());

            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // This callback starts the next load, so interstitialAd is refilled after
                        // each use without any caller asking. The used ad is dropped meanwhile.
                        interstitialAd = null;
                        loadInterstitialAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A failed show clears the ad without requesting a new one.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }
        });
    }

    /**
     * Starts SubActivity with the given action; a null arg adds no extras.
     */
    public void startSubActivity(String action, Bundle arg) {
        Intent i = new Intent(this, SubActivity.class);
        i.setAction(action);
        if (arg != null) i.putExtras(arg);
        startActivity(i);
    }

    /**
     * Works like replaceFragment, with slide animations added. tag must be a Fragment class name,
     * because it is both instantiated and used as the tag.
     */
    public void replaceFragmentWithAnim(String tag, String backStackTag, Bundle arg) {
        Fragment to_replace = getSupportFragmentManager().findFragmentByTag(tag);
        if (to_replace != null)
            getSupportFragmentManager().beginTransaction().remove(to_replace).commit();

        // With a backStackTag, the replace goes on the back stack under that name and slides in
        // both directions. Without one, the forward animations are 0 (none) and Back cannot undo
        // the swap.
        Fragment new_f = Fragment.instantiate(this, tag, arg);
        (backStackTag != null ?
                getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right,
                        R.anim.enter_from_right, R.anim.exit_to_left)
                        .replace(R.id.content_main, new_f, tag).addToBackStack(backStackTag) :
                getSupportFragmentManager().beginTransaction().setCustomAnimations(0, 0, R.anim.enter_from_right, R.anim.exit_to_left)
                        .replace(R.id.content_main, new_f, tag))
                .commitAllowingStateLoss();
    }

    /**
     * Swaps content_main to a new instance of the class named by tag, passing arg as its
     * arguments. Any fragment already holding that tag is removed first in a separate commit. A
     * non-null backStackTag makes the swap undoable with Back. commitAllowingStateLoss lets the
     * change go through even after the state is saved, but then it can be lost when the activity
     * is restored.
     */
    public void replaceFragment(String tag, String backStackTag, Bundle arg) {
        Fragment to_replace = getSupportFragmentManager().findFragmentByTag(tag);
        if (to_replace != null)
            getSupportFragmentManager().beginTransaction().remove(to_replace).commit();

        Fragment new_f = Fragment.instantiate(this, tag, arg);
        (backStackTag != null ?
                getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new_f , tag).addToBackStack(backStackTag) :
                getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new_f, tag)).commitAllowingStateLoss();
    }

    public void showTitle(int resId) {
        tvTitle.setText(resId);
    }

    /**
     * Returns false when no ad has loaded yet, so the caller can continue without one. A shown ad
     * is cleared on dismissal and the next one is requested then.
     */
    public boolean showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
            return  true;
        }
        return false;
    }

    @OnClick
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivHome: {
                Intent i = new Intent(this, MainActivity.class);
                // CLEAR_TOP goes back to an existing MainActivity in the task and closes any
                // activities above it.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                break;
            }
            case R.id.ivDone: {
                // Both lookups use the class name because replaceFragment tags each fragment with
                // it. If both fragments are visible, BlendFrag wins; if neither is, the click does
                // nothing.
                BlendFrag blendFrag = (BlendFrag) getSupportFragmentManager().findFragmentByTag(BlendFrag.class.getName());
                OverlayFrag overlayFrag = (OverlayFrag) getSupportFragmentManager().findFragmentByTag(OverlayFrag.class.getName());
                if (blendFrag != null && blendFrag.isVisible())
                    blendFrag.saveAndOverlay();
                else if (overlayFrag != null && overlayFrag.isVisible())
                    overlayFrag.saveResult();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadInterstitialAd();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Mirrors onClick for the menu items. It also handles android.R.id.home, the toolbar's up
     * arrow, which is treated as Back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_home: {
                Intent i = new Intent(this, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                return true;
            }
            case R.id.action_done: {
                BlendFrag blendFrag = (BlendFrag) getSupportFragmentManager().findFragmentByTag(BlendFrag.class.getName());
                OverlayFrag overlayFrag = (OverlayFrag) getSupportFragmentManager().findFragmentByTag(OverlayFrag.class.getName());
                if (blendFrag != null && blendFrag.isVisible())
                    blendFrag.saveAndOverlay();
                else if (overlayFrag != null && overlayFrag.isVisible())
                    overlayFrag.saveResult();
                return true;
            }
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            default: return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The null check covers calls made before the views are bound or after unbind clears them. The
     * drawable is set even when the button is hidden.
     */
    public void setDoneButton(boolean show, int drawable) {
        if (menuDone != null) {
            menuDone.setImageResource(drawable);
            menuDone.setVisibility(show ? View.VISIBLE : View.GONE);
        }

    }

    public void setHomeButtonVisible(boolean v) {
        if (menuHome != null)
            menuHome.setVisibility(v?View.VISIBLE:View.GONE);
    }
}
