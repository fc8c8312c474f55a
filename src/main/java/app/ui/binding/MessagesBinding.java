/*
 * Abstract binding for the support chat messages layout, holding its message field, message list
 * and send button plus a support chat view model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import support.chat.SupportChatViewModel;

public abstract class MessagesBinding extends ViewDataBinding {

	public final EditText messageEdit;
	public final RecyclerView messagesRecycler;
	public final ImageView sendButton;

	public MessagesBinding(Object component,View view,EditText editText,RecyclerView recyclerView,ImageView imageView) {
		super(component,view,0);
		messageEdit = editText;
		messagesRecycler = recyclerView;
		sendButton = imageView;
	}

	public SupportChatViewModel mViewModel;

	public SupportChatViewModel getViewModel() {
		return mViewModel;
	}

	/**
	 * Only stores the model: no dirty bit is set and no rebind is requested.
	 */
	public void setViewModel(SupportChatViewModel viewModel) {
		mViewModel = viewModel;
	}

	public abstract void runPendingAction();
}
