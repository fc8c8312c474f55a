/*
 * Abstract data-binding base for a layout with a primary MaterialButton, an icon and a secondary
 * Button. It exposes them as final fields and holds the ActionHandler that a subclass stores
 * through setHandler.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import actions.ActionHandler;

public abstract class ActionBindingBase extends ViewDataBinding {

    public ActionHandler mHandler;

    public final MaterialButton actionButton;

    public final ImageView icon;

    public final Button secondaryButton;

    public abstract void setHandler(ActionHandler handler);

    public ActionHandler getHandler() {
        return mHandler;
    }

    public ActionBindingBase(Object obj, View view, MaterialButton materialButton, ImageView imageView, Button button) {
        // Zero local observable field slots, so nothing here is observed for changes.
        super(obj, view, 0);
        this.actionButton = materialButton;
        this.icon = imageView;
        this.secondaryButton = button;
    }
}
