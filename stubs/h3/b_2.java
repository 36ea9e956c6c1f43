// Stands in for the ads SDK's NativeAdOptions (scrambled name).
package h3;

import s2.y_2;

public class b_2 {

    final y_2 videoOptions;

    private b_2(y_2 videoOptions) {
        this.videoOptions = videoOptions;
    }

    // NativeAdOptions.Builder.
    public static class a_2 {
        private y_2 videoOptions;

        public a_2 h(y_2 videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public b_2 a() {
            return new b_2(videoOptions);
        }
    }
}
