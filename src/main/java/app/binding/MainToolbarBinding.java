/*
 * Base binding for a ConstraintLayout root holding an HcToolbar and a FrameLayout host. It stores
 * the three mapped views, and the zero observable-field count means it observes nothing.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvolin.uikit.main.HcToolbar;

public abstract class MainToolbarBinding extends ViewDataBinding {
    public final FrameLayout hostFragment;
    public final HcToolbar mainToolbar;
    public final ConstraintLayout rootLayout;

    public MainToolbarBinding(Object component, View root, ConstraintLayout rootLayout, FrameLayout hostFragment, HcToolbar mainToolbar) {
        super(component, root, 0);
        this.rootLayout = rootLayout;
        this.hostFragment = hostFragment;
        this.mainToolbar = mainToolbar;
    }
}
