// Stands in for the ads SDK's MediaContent: an ad's media, never a video here.
package com.google.android.gms.ads;

public class MediaContent {

    private final VideoController videoController = new VideoController();

    public boolean hasVideoContent() {
        return false;
    }

    public VideoController getVideoController() {
        return videoController;
    }
}
