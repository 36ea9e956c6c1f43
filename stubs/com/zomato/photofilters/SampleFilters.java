// Stands in for the photo filter library's sample filters: five colour filters of its own.
package com.zomato.photofilters;

import com.zomato.photofilters.imageprocessors.Filter;

public class SampleFilters {

    // Grey.
    public static Filter getAweStruckVibeFilter() {
        return new Filter(.299f, .587f, .114f, 0, .299f, .587f, .114f, 0, .299f, .587f, .114f, 0);
    }

    // Sepia.
    public static Filter getBlueMessFilter() {
        return new Filter(.393f, .769f, .189f, 0, .349f, .686f, .168f, 0, .272f, .534f, .131f, 0);
    }

    // Invert.
    public static Filter getLimeStutterFilter() {
        return new Filter(-1, 0, 0, 255, 0, -1, 0, 255, 0, 0, -1, 255);
    }

    // Brighter: 40 more on each channel.
    public static Filter getNightWhisperFilter() {
        return new Filter(1, 0, 0, 40, 0, 1, 0, 40, 0, 0, 1, 40);
    }

    // More contrast: 1.5 times the distance from mid-grey.
    public static Filter getStarLitFilter() {
        return new Filter(1.5f, 0, 0, -64, 0, 1.5f, 0, -64, 0, 0, 1.5f, -64);
    }
}
