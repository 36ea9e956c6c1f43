// Stands in for the ads SDK's VideoController, of media that has no video.
package com.google.android.gms.ads;

public class VideoController {

    public static final int PLAYBACK_STATE_PLAYING = 1;

    public boolean hasVideoContent() {
        return false;
    }

    // 0, unknown, without a video.
    public int getPlaybackState() {
        return 0;
    }

    // No video to pause.
    public void pause() {
    }
}
