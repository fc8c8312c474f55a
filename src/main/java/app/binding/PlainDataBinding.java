/*
 * Base binding with no view fields, no variables and no observable slots.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainDataBinding extends ViewDataBinding {
    public PlainDataBinding(Object component, View root) {
        super(component, root, 0);
    }
}
