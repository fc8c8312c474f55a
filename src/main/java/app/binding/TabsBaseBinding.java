/*
 * Base for TabsBinding, and super gets 0 because nothing is observed.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TabsBaseBinding extends ViewDataBinding {
    public TabsBaseBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
