/*
 * Abstract binding for the toolbar host layout, holding its root constraint layout, the frame that
 * hosts fragments and the action toolbar; the 0 passed up means no observable field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvolin.uikit.main.ActionToolbar;

public abstract class ToolbarBinding extends ViewDataBinding {

	public final ConstraintLayout rootLayout;
	public final FrameLayout hostFragment;
	public final ActionToolbar mainToolbar;

	public ToolbarBinding(Object component,View view,ConstraintLayout layout,FrameLayout frameLayout,ActionToolbar actionToolbar) {
		super(component,view,0);
		rootLayout = layout;
		hostFragment = frameLayout;
		mainToolbar = actionToolbar;
	}
}
