// Stands in for the ads SDK's VideoController, of media that has no video.
package com.google.android.gms.ads;

public class VideoController {

    // Has video.
    public boolean b() {
        return false;
    }

    // Playback state: 0, unknown, without a video.
    public int getPlaybackState() {
        return 0;
    }

    public int a() {
        return getPlaybackState();
    }

    // Pause: no video to pause.
    public void c() {
    }
}
