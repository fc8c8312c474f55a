/*
 * Base binding for the main layout. It holds a root container, a fragment host and a toolbar.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvolin.uikit.main.HcToolbar;

public abstract class AbstractMainBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final FrameLayout hostFragment;

    public final HcToolbar mainToolbar;

    public AbstractMainBinding(Object obj, View view, ConstraintLayout constraintLayout, FrameLayout frameLayout, HcToolbar hcToolbar) {
        // 0 observable local fields, so no LiveData or observable is tracked.
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.hostFragment = frameLayout;
        this.mainToolbar = hcToolbar;
    }
}
