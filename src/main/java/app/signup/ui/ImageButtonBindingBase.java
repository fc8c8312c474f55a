/*
 * Holds an image button and its frame container for a layout with no bound variables. A subclass
 * looks the views up and passes them to the constructor in this order.
 */
package app.signup.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonBindingBase extends ViewDataBinding {
    public ImageButtonBindingBase(Object obj, View view, ImageButton imageButton, FrameLayout frameLayout) {
        super(obj, view, 0);
        this.actionButton = imageButton;
        this.container = frameLayout;
    }

    public final ImageButton actionButton;
    public final FrameLayout container;
}
