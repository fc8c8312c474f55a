/*
 * Declares the abstract data binding for a toolbar host layout. It exposes the root
 * ConstraintLayout, the toolbar and a FrameLayout for hosted content as final fields. A generated
 * subclass fills these fields once from its mapped view array.
 */
package app.payment.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvolin.uikit.main.HcToolbar;

public abstract class BaseToolbarBinding extends ViewDataBinding {
    public final FrameLayout hostFragment;
    public final HcToolbar mainToolbar;
    public final ConstraintLayout rootLayout;

    public BaseToolbarBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout2, FrameLayout hostFragment2, HcToolbar mainToolbar2) {
        // Zero local fields are reserved, so this binding observes no LiveData or Observable
        // values of its own.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout2;
        this.hostFragment = hostFragment2;
        this.mainToolbar = mainToolbar2;
    }
}
