/*
 * Abstract data binding base that exposes no views and observes no fields.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding extends ViewDataBinding {

    public SimpleBinding(Object bindingComponent, View rootView) {
        super(bindingComponent, rootView, 0);
    }

}
