/*
 * Abstract data-binding base for a layout with a ConstraintLayout root and a FrameLayout that
 * hosts a fragment; it stores both views and declares zero observable fields to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentLayoutBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public final FrameLayout hostFragment;

    public ContentLayoutBinding(Object _bindingComponent, View _root, ConstraintLayout root, FrameLayout hostFragment) {
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.hostFragment = hostFragment;
    }
}
