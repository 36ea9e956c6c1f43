// Stands in for the photo filter library's Filter: a colour matrix applied to each pixel.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;
import android.graphics.Color;

public class Filter {

    // Rows red, green, blue, each: red, green, blue factors and an offset.
    private final float[] m;

    /**
     * Takes a colour matrix here. The library's Filter is built empty and given sub-filters
     * through addSubFilter.
     */
    public Filter(float... m) {
        this.m = m;
    }

    // Filters a mutable bitmap in place (any other in a mutable copy) and returns it.
    public Bitmap processFilter(Bitmap bitmap) {
        Bitmap out = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = out.getWidth(), h = out.getHeight();
        int[] px = new int[w * h];
        out.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i], r = Color.red(c), g = Color.green(c), b = Color.blue(c);
            px[i] = Color.argb(Color.alpha(c), channel(0, r, g, b), channel(4, r, g, b), channel(8, r, g, b));
        }
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private int channel(int row, int r, int g, int b) {
        float v = m[row] * r + m[row + 1] * g + m[row + 2] * b + m[row + 3];
        return Math.max(0, Math.min(255, Math.round(v)));
    }
}
