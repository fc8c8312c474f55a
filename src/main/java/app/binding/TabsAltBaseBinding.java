/*
 * Base for TabsAltBinding, and super gets 0 because nothing is observed.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TabsAltBaseBinding extends ViewDataBinding {
    public TabsAltBaseBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
