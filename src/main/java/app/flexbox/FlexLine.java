package app.flexbox;

import android.view.View;

import java.util.ArrayList;

/**
 * Describes an individual flex line.
 */
public final class FlexLine {

    /**
     * Bounds start inverted so the first extendBounds call replaces them outright.
     */
    public FlexLine() {
    }

    public int e;

    public int f;

    /**
     * The leftmost position within this flex line.
     */
    public int minLeft = Integer.MAX_VALUE;

    /**
     * The topmost position within this flex line.
     */
    public int minTop = Integer.MAX_VALUE;

    /**
     * The rightmost position within this flex line.
     */
    public int maxRight = Integer.MIN_VALUE;

    /**
     * The bottommost position within this flex line.
     */
    public int maxBottom = Integer.MIN_VALUE;

    public float j;

    public float k;

    public int g;

    public int h;

    public ArrayList n = new ArrayList<>();

    public int i;

    public int l;

    public int m;

    public int o;

    public int p;

    /**
     * Extend the stored bounds with a new view placed into this flex line.
     *
     * @param view The new view that is placed in this flex line.
     * @param leftDecoration Extra space to the left of the view.
     * @param topDecoration Extra space above the view.
     * @param rightDecoration Extra space to the right of the view.
     * @param bottomDecoration Extra space below the view.
     */
    public final void extendBounds(View view, int leftDecoration, int topDecoration, int rightDecoration,
                      int bottomDecoration) {
        // The view's layout params must implement FlexItem, or this cast throws
        // ClassCastException.
        FlexItem flexItem = (FlexItem) view.getLayoutParams();
        // Margins and decorations widen the box outward, so they are subtracted here and added for
        // right and bottom.
        minLeft = Math.min(minLeft,
            view.getLeft() - flexItem.getMarginLeft() - leftDecoration);
        minTop = Math.min(minTop,
            view.getTop() - flexItem.getMarginTop() - topDecoration);
        maxRight = Math.max(maxRight,
            view.getRight() + flexItem.getMarginRight() + rightDecoration);
        // Example: bottom 100, margin 8 and decoration 2 give 110, kept only if it exceeds the
        // current maxBottom.
        maxBottom = Math.max(maxBottom, view.getBottom()
            + flexItem.getMarginBottom() + bottomDecoration);
    }
}
