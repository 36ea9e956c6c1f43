// Stands in for the ads SDK's VideoOptions.
package com.google.android.gms.ads;

import s2.y_2;

public class VideoOptions extends y_2 {

    private VideoOptions(boolean startMuted) {
        super(startMuted);
    }

    public static class Builder {
        private boolean startMuted = true;

        public Builder b(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(startMuted);
        }
    }
}
