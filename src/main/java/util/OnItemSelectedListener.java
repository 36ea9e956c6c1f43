/*
 * Each caller decides the item's type; StickerAdapter passes an Integer drawable id.
 */
package util;

/**
 * Receives the item a list row stands for when that row is tapped.
 */
public interface OnItemSelectedListener {
    void onItemSelected(Object item);
}
