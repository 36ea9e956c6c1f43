// Stands in for the ads SDK's NativeAd: an ad with no assets (scrambled names beside the real ones).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

import java.util.Collections;
import java.util.List;

public class NativeAd {

    private final MediaContent mediaContent = new MediaContent();

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public MediaContent h() {
        return getMediaContent();
    }

    public List<Image> getImages() {
        return Collections.emptyList();
    }

    public List<Image> g() {
        return getImages();
    }

    public String getHeadline() {
        return null;
    }

    public String e() {
        return getHeadline();
    }

    public String getBody() {
        return null;
    }

    public String c() {
        return getBody();
    }

    public String getCallToAction() {
        return null;
    }

    public String d() {
        return getCallToAction();
    }

    public Image getIcon() {
        return null;
    }

    public Image f() {
        return getIcon();
    }

    public String getPrice() {
        return null;
    }

    public String i() {
        return getPrice();
    }

    public String getStore() {
        return null;
    }

    public String l() {
        return getStore();
    }

    public Double getStarRating() {
        return null;
    }

    public Double k() {
        return getStarRating();
    }

    public String getAdvertiser() {
        return null;
    }

    public String b() {
        return getAdvertiser();
    }

    // Nothing to release.
    public void destroy() {
    }

    public void a() {
        destroy();
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();

        public Drawable a() {
            return getDrawable();
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
