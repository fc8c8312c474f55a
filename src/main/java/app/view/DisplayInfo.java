/*
 * Bundles a Context with DisplayMetrics in two public final fields, so the references a
 * DisplayProvider hands out never change after construction.
 */
package app.view;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DisplayInfo implements DisplayProvider {
    public final Context context;
    public final DisplayMetrics displayMetrics;

    public DisplayInfo(Context context, DisplayMetrics displayMetrics) {
        this.context = context;
        this.displayMetrics = displayMetrics;
    }
}
