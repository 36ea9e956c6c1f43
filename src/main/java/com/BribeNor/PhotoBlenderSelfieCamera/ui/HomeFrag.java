/*
 * Runs the home screen and the exit dialog shown when the user presses back on it. The four
 * buttons are wired by HomeFrag_ViewBinding to onClick, which hands camera, overlay or blend
 * actions to MainActivity.startAction or opens the privacy policy in WebviewFrag. The exit dialog
 * is built once by createExitDialog and reused. Each time it is shown, loadNativeAd puts a fresh
 * native ad into the dialog's ad container. The nativeAd field holds the one ad on screen: a newer
 * ad, or either dialog button, pauses its video if it is playing and destroys it. Only
 * createExitDialog sets adLayoutContainer, so it must run before any ad load can place its view.
 */
package com.BribeNor.PhotoBlenderSelfieCamera.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BribeNor.PhotoBlenderSelfieCamera.R;
import com.BribeNor.PhotoBlenderSelfieCamera.baseclass.BaseActivity;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

public class HomeFrag extends Fragment {

    /**
     * Set in onCreateView, so setPrivacyVisible and onResume need the view to have been created
     * first.
     */
    TextView privacySettingText;
    /**
     * Stays null until the first createExitDialog call; showExitDialog uses that null to decide
     * whether to build the dialog or reuse it.
     */
    AlertDialog exitDialog = null;
    /**
     * The native ad currently shown in the dialog, or null; this fragment destroys it before
     * replacing it and when either dialog button is pressed.
     */
    NativeAd nativeAd;
    /**
     * The ad slot inside the exit dialog's layout; each successful load empties it and then adds
     * one ad view.
     */
    RelativeLayout adLayoutContainer;

    /**
     * Registers each asset view with the NativeAdView, fills it from the ad, and hides the
     * optional assets the ad lacks; setNativeAd comes last, after every view is registered and
     * filled.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Show either the media view or the first image.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView imageView = adView.findViewById(R.id.ad_image);

        // A video ad gets the MediaView and the ImageView is removed from the layout; otherwise
        // the ImageView is used and the MediaView is removed.
        if (nativeAd.getMediaContent().hasVideoContent()) {
            adView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);

            List<NativeAd.Image> images = nativeAd.getImages();
            // Only the first image is shown: with three images, index 0 is displayed and the other
            // two are ignored; an empty list leaves the image view blank.
            if (images.size() > 0) {
                imageView.setImageDrawable(images.get(0).getDrawable());
            }

        }

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((androidx.appcompat.widget.AppCompatButton) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Optional assets are hidden when the ad does not provide them.
        if (nativeAd.getIcon() == null) {
            // A missing icon uses GONE, so it frees its space, while a missing price, store,
            // rating or advertiser below uses INVISIBLE and keeps its space in the layout.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // getStarRating returns a Double, so floatValue is needed before it can go into the
        // RatingBar.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * Builds an AdLoader for the ad unit in the nativeadd string resource, with a G content-rating
     * limit and video that starts with sound. The request is asynchronous, so the ad reaches
     * onNativeAdLoaded later. Since every listener callback only calls super, a failed load leaves
     * the container as it was.
     */
    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(getActivity(), getString(R.string.nativeadd));
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {

                // The user may have left before the load finished: the ad has no screen to go to.
                if (!isAdded()) {
                    ad.destroy();
                    return;
                }
                // Inflated with no parent; it is attached to adLayoutContainer only after it has
                // been filled.
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified1, null);

                // The old ad is paused and destroyed before the field takes the new one, so this
                // fragment never holds two ads at once.
                if (nativeAd != null) {
                    if (nativeAd.getMediaContent().getVideoController().hasVideoContent() && nativeAd.getMediaContent().getVideoController().getPlaybackState() == VideoController.PLAYBACK_STATE_PLAYING) {
                        nativeAd.getMediaContent().getVideoController().pause();
                    }
                    nativeAd.destroy();
                    nativeAd = null;
                }

                nativeAd = ad;
                populateNativeAdView(ad, adView);
                // Clearing first keeps exactly one ad view in the container.
                adLayoutContainer.removeAllViews();
                adLayoutContainer.addView(adView);
            }
        });

        Bundle extras = new Bundle();
        // Passed to the AdMob adapter as a network extra at the loadAd call below, limiting served
        // ads to the G content rating.
        extras.putString("max_ad_content_rating", "G");

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        // None of these overrides does more than call super, so there is no retry and no logging
        // on failure.
        AdLoader adLoader = builder.withAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }


            @Override
            public void onAdSwipeGestureClicked() {
                super.onAdSwipeGestureClicked();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

        }).build();
        adLoader.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());

    }



    /**
     * Called from onResume and from MainActivity.handleConsentUpdate; hiding uses GONE, so the
     * text takes no space.
     */
    public void setPrivacyVisible(boolean visible) {
        privacySettingText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This only ever shows the text and never hides it. The null check covers the case where
        // MainActivity has not yet set its consent manager.
        if (((MainActivity) getActivity()).getConsentManager() != null &&
            ((MainActivity) getActivity()).getConsentManager().isPrivacyOptionsRequired()) {
            setPrivacyVisible(true);
        }
    }

    /**
     * Has three cases: if the dialog is already showing, nothing happens; if it exists but is
     * hidden, a new ad load starts into the existing container before it shows; if it is null, it
     * is created, which also starts a load. For example, the first back press builds the dialog,
     * Cancel destroys the ad, and the next back press reloads one.
     */
    public void showExitDialog() {
        if (exitDialog != null && !exitDialog.isShowing()) {
            loadNativeAd();
        } else if (exitDialog == null)
            createExitDialog();
        else
            return;

        exitDialog.show();

    }

    /**
     * setCancelable(false) means back and outside touches do not close the dialog, so only the yes
     * and cancel buttons do. The ad load starts here, before show, and the ad appears whenever it
     * arrives.
     */
    public void createExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        View vi = View.inflate(getActivity(), R.layout.dialogexit, null);
        builder.setView(vi);
        FrameLayout yesButton = vi.findViewById(R.id.yes);
        FrameLayout cancelButton = vi.findViewById(R.id.cancel);
        // Must be assigned before loadNativeAd, because the load callback adds its view into this
        // container.
        adLayoutContainer = vi.findViewById(R.id.adlayout);
        loadNativeAd();

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Releases the ad, empties the slot, dismisses the dialog and then finishes the
                // activity 200 ms later through supportFinishAfterTransition.
                if (nativeAd != null) {
                    if (nativeAd.getMediaContent().getVideoController().hasVideoContent() && nativeAd.getMediaContent().getVideoController().getPlaybackState() == VideoController.PLAYBACK_STATE_PLAYING) {
                        nativeAd.getMediaContent().getVideoController().pause();
                    }
                    nativeAd.destroy();
                    nativeAd = null;
                }

                adLayoutContainer.removeAllViews();
                exitDialog.dismiss();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().supportFinishAfterTransition();

                    }
                }, 200);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Does the same cleanup as yes but keeps the activity open, so the next
                // showExitDialog loads a new ad into the empty slot.
                if (nativeAd != null) {
                    if (nativeAd.getMediaContent().getVideoController().hasVideoContent() && nativeAd.getMediaContent().getVideoController().getPlaybackState() == VideoController.PLAYBACK_STATE_PLAYING) {
                        nativeAd.getMediaContent().getVideoController().pause();
                    }
                    nativeAd.destroy();
                    nativeAd = null;
                }

                adLayoutContainer.removeAllViews();
                exitDialog.dismiss();

            }
        });

        // This is the only place the dialog is created, so every later show reuses this object and
        // its container.
        exitDialog = builder.create();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Maps button ids to the action strings MainActivity.startAction understands: camera becomes
     * "CAMERA", edit becomes "OVERLAY" and collage becomes "BLEND". Privacy opens WebviewFrag on
     * the policy URL from resources. The calls go through HomeFrag_ViewBinding's listeners.
     */
    @OnClick({R.id.btnCamera, R.id.btnEdit, R.id.btnCollage, R.id.btnPrivacy})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCamera:
                ((MainActivity) getActivity()).startAction("CAMERA");
                break;
            case R.id.btnEdit:
                ((MainActivity) getActivity()).startAction("OVERLAY");
                break;
            case R.id.btnCollage:
                ((MainActivity) getActivity()).startAction("BLEND");
                break;
            case R.id.btnPrivacy:
                ((BaseActivity) getActivity()).startSubActivity(
                        WebviewFrag.class.getName(),
                        WebviewFrag.argsWithUrl(getString(R.string.privacyPolicyUrl)));
                break;
        }
    }

    /**
     * Sets up the host first: it sets the title, hides the action bar, hides the done and home
     * buttons, and asks for the banner with setAdVisible(true). Then it inflates and binds the
     * layout. The casts require the host to be a MainActivity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).showTitle(R.string.app_name);
        ((BaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back);
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((BaseActivity) getActivity()).getSupportActionBar().hide();
        ((MainActivity) getActivity()).setDoneButton(false, R.mipmap.done);
        ((MainActivity) getActivity()).setHomeButtonVisible(false);
        ((MainActivity) getActivity()).setAdVisible(true);
        View view = inflater.inflate(R.layout.frag_home, container, false);
        // Creates HomeFrag_ViewBinding for this view, which attaches the four button listeners.
        ButterKnife.bind(this, view);
        privacySettingText = view.findViewById(R.id.tvPrivacySetting);
        // This text is wired by hand, not by the binding; tapping it opens the consent
        // privacy-options form through MainActivity.
        privacySettingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).showPrivacyOptions();
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
