/*
 * Shows a saved image from a path passed in the fragment arguments, offers share buttons that hand
 * the path to ShareHelper, and loads a native ad into a container. onCreate reads the path and the
 * helper. onCreateView sets up the host activity's action bar, inflates and binds the layout, and
 * starts the ad request. onViewCreated then loads the image with Glide and shows the path as text.
 * The nativeAd field holds the ad currently on screen: a newly loaded ad replaces and destroys it,
 * and onDestroy releases whichever ad is left.
 */
package com.BribeNor.PhotoBlenderSelfieCamera.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.BribeNor.PhotoBlenderSelfieCamera.R;
import com.BribeNor.PhotoBlenderSelfieCamera.baseclass.BaseActivity;
import com.bumptech.glide.Glide;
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

import sharing.ShareHelper;

public class DoneFragment extends Fragment {

    /**
     * The argument key is the literal "frameLayout". argsWithPath and onCreate both use this constant, so
     * they stay in step if it changes.
     */
    private static final String KEY_IMAGE_PATH = "frameLayout";

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and are null before that call.
     */
    @BindView(R.id.addlayout)
    RelativeLayout addlayout;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.txtPath)
    TextView txtPath;
    /**
     * The fragment owns this ad. It is destroyed when a newer ad replaces it or when the fragment
     * is destroyed.
     */
    NativeAd nativeAd;
    private String imagePath;

    private ShareHelper shareHelper;

    /**
     * The returned bundle must be set as the fragment's arguments before onCreate runs, because
     * onCreate calls getString on getArguments() without a null check.
     */
    public static Bundle argsWithPath(String path) {
        Bundle args = new Bundle();
        args.putString(KEY_IMAGE_PATH, path);
        return args;
    }

    /**
     * Uses a MediaView for video content and a plain ImageView otherwise. It then registers each
     * asset view with the NativeAdView, fills or hides it, and hands over the ad last.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        if (nativeAd.getMediaContent().hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            List<NativeAd.Image> images = nativeAd.getImages();
            // If a static ad has no images, mainImageView is registered but stays empty.
            if (images.size() > 0) {
                mainImageView.setImageDrawable(images.get(0).getDrawable());
            }
        }
        // These ids must exist in ad_unified1. The casts below assume the headline, body, price,
        // store and advertiser views are TextViews, the call to action is an AppCompatButton, the
        // icon is an ImageView and the stars are a RatingBar.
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
        // A missing icon is GONE and frees its space. A missing price, store, rating or advertiser
        // is INVISIBLE and keeps its space in the layout.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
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
        // setNativeAd comes after every asset view is registered and filled, so the SDK knows
        // which views belong to the ad when it takes over.
        adView.setNativeAd(nativeAd);
    }

    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(getActivity(), getString(R.string.nativeadd));
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd loadAd) {

                // The user may have left before the load finished: the ad has no screen to go to.
                if (!isAdded()) {
                    loadAd.destroy();
                    return;
                }
                // The view is inflated with a null parent and is only attached to addlayout
                // further down, after it has been populated.
                NativeAdView adView = (NativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified1, null);
                // Release the previously shown ad before replacing it
                if (nativeAd != null) {
                    if (nativeAd.getMediaContent().getVideoController().hasVideoContent()
                            && nativeAd.getMediaContent().getVideoController().getPlaybackState() == VideoController.PLAYBACK_STATE_PLAYING) {
                        nativeAd.getMediaContent().getVideoController().pause();
                    }
                    nativeAd.destroy();
                    nativeAd = null;
                }
                // The new ad is stored before the views are swapped, so onDestroy will release it
                // even if nothing else replaces it.
                nativeAd = loadAd;
                populateNativeAdView(loadAd, adView);
                // Clearing the container first keeps exactly one ad view inside it, even after
                // repeated loads.
                addlayout.removeAllViews();
                addlayout.addView(adView);
            }

        });
        Bundle extras = new Bundle();
        // This network extra is sent through AdMobAdapter and limits served ads to the "G" content
        // rating.
        extras.putString("max_ad_content_rating", "G");
        // setStartMuted(false) makes video ads begin playing with sound.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        // Every override only calls super. A failed load, for example, leaves addlayout with
        // whatever it already contained.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdSwipeGestureClicked() {
                super.onAdSwipeGestureClicked();

            }


        }).build();
        // The load runs asynchronously and onNativeAdLoaded may fire much later. That is why the
        // callback checks isAdded before touching views.
        adLoader.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views. imagePath was set earlier in onCreate.
        Glide.with(imageView.getContext()).load(imagePath).placeholder(R.color.black).into(imageView);
        txtPath.setText(imagePath);

    }

    /**
     * The share buttons all pass the host activity and imagePath. The generic share passes null
     * where the app-specific ones pass imageView.
     */
    @OnClick({R.id.share, R.id.shareInsta, R.id.sharewhatsapp, R.id.shareFacebook, R.id.shareGoogle, R.id.shareTwitter})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.share:
                shareHelper.shareImage(getActivity(), imagePath, null);
                break;
            case R.id.shareInsta:
                shareHelper.shareInstagram(getActivity(), imagePath, imageView);
                break;
            case R.id.sharewhatsapp:
                shareHelper.shareWhatsapp(getActivity(), imagePath, imageView);
                break;
            case R.id.shareFacebook:
                shareHelper.shareFacebook(getActivity(), imagePath, imageView);
                break;
            case R.id.shareGoogle:
                shareHelper.shareGoogle(getActivity(), imagePath, imageView);
                break;
            case R.id.shareTwitter:
                shareHelper.shareTwitter(getActivity(), imagePath, imageView);
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the path written by argsWithPath. If the key is absent, imagePath is null.
        imagePath = getArguments().getString(KEY_IMAGE_PATH);
        shareHelper = ShareHelper.getInstance();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad shown last is released with the screen.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    /**
     * The host must be a BaseActivity. Any host that is not a MainActivity is cast to SubActivity,
     * so any other activity type throws a ClassCastException here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).getSupportActionBar().show();
        ((BaseActivity) getActivity()).showTitle(R.string.share);
        ((BaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.mipmap.share_back);
        ((BaseActivity) getActivity()).setDoneButton(false, R.mipmap.done);
        ((BaseActivity) getActivity()).setHomeButtonVisible(true);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setAdVisible(true);
        } else {
            ((SubActivity) getActivity()).setAdVisible(true);
        }
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View vMain = inflater.inflate(R.layout.frag_done, container, false);
        // Binding has to happen before loadNativeAd and before onViewCreated, since the ad
        // callback uses addlayout and onViewCreated uses imageView and txtPath.
        ButterKnife.bind(this, vMain);
        // A new request starts each time the view is created. Its callback destroys and replaces
        // any earlier ad.
        loadNativeAd();
        return vMain;
    }
}
