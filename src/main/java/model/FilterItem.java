package model;

/**
 * A filter tile: the filter to apply (null for none) and its thumbnail drawable.
 */
public class FilterItem {

    public z4.a_2 filter;
    public int thumbnail;

    public FilterItem(z4.a_2 filter, int thumbnail) {
        this.filter = filter;
        this.thumbnail = thumbnail;
    }
}
