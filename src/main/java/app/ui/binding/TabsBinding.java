package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TabsBinding extends ViewDataBinding {

	/** The inbox tab's holder (ChatMainFragment sets it); the layout binds no expression to it. */
	protected app.chat2.ChatParentHolder mViewModel;

	public app.chat2.ChatParentHolder getViewModel() {
		return mViewModel;
	}

	public abstract void setViewModel(app.chat2.ChatParentHolder viewModel);


	public TabsBinding(Object component,View view) {
		super(component,view,0);
	}

	/**
	 * Has no effect in the shown implementation.
	 */
	public abstract void runPendingAction();
}
