/*
 * Abstract data binding base that exposes one FrameLayout container view. It observes no fields,
 * so it passes 0 to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

    public final FrameLayout container;

    public ContainerBinding(Object bindingComponent, View rootView, FrameLayout container) {
        super(bindingComponent, rootView, 0);
        this.container = container;
    }

}
