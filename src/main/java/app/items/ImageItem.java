package app.items;

import android.graphics.Bitmap;

/**
 * Item holding an icon bitmap together with its code, label, key and tag.
 */
public final class ImageItem {
    /**
     * The item code.
     */
    public int code;

    /**
     * The item label text
     */
    public String label;

    /**
     * The item key, compared together with the code in equals.
     */
    public String key;

    /**
     * The item tag.
     */
    public String tag;

    /**
     * The bitmap of the icon.
     */
    public Bitmap icon;

    /**
     * Custom item constructor.
     *
     * @param code  The item code.
     * @param label The item label text
     * @param key   The item key.
     * @param tag   The item tag.
     * @param icon  The bitmap of the icon.
     */
    public ImageItem(int code, String label, String key, String tag, Bitmap icon) {
        // Fields are public and mutable; changing code or key after insertion into a set or list
        // changes equality.
        this.code = code;
        this.label = label;
        this.key = key;
        this.tag = tag;
        this.icon = icon;
    }

    /**
     * Two items are equal when their code and key match.
     *
     * @param o The object to compare with.
     * @return A boolean value which indicates if two objects are same or not.
     */
    @Override
    public final boolean equals(Object o) {
        boolean res = false;
        if (o instanceof ImageItem) {
            ImageItem o2 = (ImageItem) o;
            // A null key throws NullPointerException here, so every compared item needs a non-null
            // key; the other item's key may be null and then simply yields false.
            if (code == o2.code && key.equals(o2.key)) {
                res = true;
            }
        }
        return res;
    }

    /**
     * Returns a constant hash code for every item.
     *
     * @return The hash code of this object.
     */
    @Override
    public final int hashCode() {
        // A constant hash keeps equal items in the same bucket whatever their code and key, but
        // puts every item in one bucket, so hashed lookups degrade to linear scans.
        return 88;
    }
}
