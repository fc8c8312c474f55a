/*
 * Holds the image button, frame layout and toolbar of a layout with no bound variables. The
 * constructor stores them by argument position, so a subclass must pass them in this order.
 */
package app.signup.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.welvolin.uikit.main.HcToolbar;

public abstract class ToolbarBindingBase extends ViewDataBinding {
    public ToolbarBindingBase(Object obj, View view, ImageButton imageButton, FrameLayout frameLayout, HcToolbar hcToolbar) {
        super(obj, view, 0);
        this.actionButton = imageButton;
        this.authHostFragment = frameLayout;
        this.authToolbar = hcToolbar;
    }

    public final ImageButton actionButton;
    public final FrameLayout authHostFragment;
    public final HcToolbar authToolbar;
}
