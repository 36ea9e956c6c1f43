/*
 * Pairs a photo filter from the photofilters library with the thumbnail drawable id for one tile;
 * both fields are public and mutable.
 */
package model;

import com.zomato.photofilters.imageprocessors.Filter;

/**
 * A filter tile: the filter to apply (null for none) and its thumbnail drawable.
 */
public class FilterItem {

    public Filter filter;
    public int thumbnail;

    public FilterItem(Filter filter, int thumbnail) {
        this.filter = filter;
        this.thumbnail = thumbnail;
    }
}
