package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TabsBinding extends ViewDataBinding {


	public TabsBinding(Object component,View view) {
		super(component,view,0);
	}

	/**
	 * Has no effect in the shown implementation.
	 */
	public abstract void runPendingAction();
}
