/*
 * Base binding for a layout holding a FrameLayout inside a ConstraintLayout root. Subclasses pass
 * the mapped views in, and the zero given to the superclass reserves no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {
    public final FrameLayout frameView;
    public final ConstraintLayout rootLayout;

    public FrameContainerBinding(Object component, View root, FrameLayout frameView, ConstraintLayout rootLayout) {
        super(component, root, 0);
        this.frameView = frameView;
        this.rootLayout = rootLayout;
    }
}
