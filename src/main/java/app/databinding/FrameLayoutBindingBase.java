/*
 * Data-binding base for a layout with a single bound FrameLayout, exposed as container, and no
 * binding variables.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBindingBase extends ViewDataBinding {
    public final FrameLayout container;

    public FrameLayoutBindingBase(Object obj, View view, FrameLayout frameLayout) {
        super(obj, view, 0);
        this.container = frameLayout;
    }
}
