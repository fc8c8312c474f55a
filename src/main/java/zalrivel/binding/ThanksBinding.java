/*
 * Base type for a binding that exposes a single action button and observes nothing, which is why 0
 * observable slots are passed to the parent constructor.
 */
package zalrivel.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ThanksBinding extends ViewDataBinding {

    public final MaterialButton actionButton;

    public ThanksBinding(Object _bindingComponent, View _root, MaterialButton actionButton) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
    }
}
