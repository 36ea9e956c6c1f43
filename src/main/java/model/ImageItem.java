/*
 * An immutable pair; both fields are final and set only by the constructor.
 */
package model;

/**
 * A list tile: id is what a tap reports, iconRes the drawable shown.
 */
public class ImageItem {

    public final int id;
    public final int iconRes;

    public ImageItem(int id, int iconRes) {
        this.id = id;
        this.iconRes = iconRes;
    }
}
