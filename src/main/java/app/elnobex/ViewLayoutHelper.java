/*
 * Extends StorageInfo with view helpers: attachment comes from View.isAttachedToWindow, and new
 * layout params use -1, which is MATCH_PARENT, for both sides.
 */
package app.elnobex;

import android.view.View;
import android.view.ViewGroup;

public class ViewLayoutHelper extends StorageInfo {
    public ViewLayoutHelper() {
    }

    @Override
    public final boolean isViewAttached(View view) {
        return view.isAttachedToWindow();
    }

    @Override
    public final ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(-1, -1);
    }
}
