/*
 * Hosts a single fragment chosen by the launching intent: the intent's action is handed, with its
 * extras, to replaceFragment. An adaptive banner ad is loaded into adContainerView unless the
 * action names WebviewFrag or the user is ad free. Fragments can hide or show the banner through
 * setAdVisible.
 */
package com.BribeNor.PhotoBlenderSelfieCamera.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.BribeNor.PhotoBlenderSelfieCamera.R;
import com.BribeNor.PhotoBlenderSelfieCamera.baseclass.BaseActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import util.AppUtils;

public class SubActivity extends BaseActivity {

    /**
     * Intent action, passed to replaceFragment and compared against WebviewFrag's class name to
     * decide on ads.
     */
    private String action;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    AdView adView;
    @BindView(R.id.adContainerView)
    RelativeLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar is attached but hidden; fragments show it themselves when they need it.
        getSupportActionBar().hide();

        action = getIntent().getAction();
        Bundle bundle = getIntent().getExtras();

        replaceFragment(action, null, bundle);

        //load ads
        if(!action.equals(WebviewFrag.class.getName())) loadAd();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        return true;
    }

    private void loadAd() {
        if (!AppUtils.getInstance().isAdFree(this)) {
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.adUnitId));
            adView.setAdSize(getAdSize(this));
            // Any previous banner is removed so the container holds a single AdView.
            adContainerView.removeAllViews();
            adContainerView.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    /**
     * The banner width in dp is the screen width in pixels divided by density; for example 1080 px
     * at density 2.625 gives 411 dp.
     */
    public AdSize getAdSize(Context context) {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * The container is shown only when a network is available, the caller asks for it and the user
     * is not ad free; in every other case it is gone.
     */
    public void setAdVisible(boolean adVisible) {
        if (AppUtils.getInstance().isNetworkAvailable(this)) {
            if (adVisible && !AppUtils.getInstance().isAdFree(this)) {
                adContainerView.setVisibility(View.VISIBLE);
            } else {
                adContainerView.setVisibility(View.GONE);
            }
        } else {
            adContainerView.setVisibility(View.GONE);
        }
    }
}
