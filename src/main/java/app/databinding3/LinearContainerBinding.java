/*
 * Abstract data binding base that exposes the layout's root LinearLayout as a field. It observes
 * no fields, so it passes 0 upward.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearContainerBinding extends ViewDataBinding {

    public final LinearLayout root;

    public LinearContainerBinding(Object bindingComponent, View rootView, LinearLayout root) {
        super(bindingComponent, rootView, 0);
        this.root = root;
    }
}
