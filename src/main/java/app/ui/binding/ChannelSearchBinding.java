/*
 * Abstract binding for the channel search layout, holding its search text field, channel recycler
 * view and channels view model; the 0 passed to the superclass means no observable field is
 * watched.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.welvolin.chat.channels.ChannelsViewModel;

public abstract class ChannelSearchBinding extends ViewDataBinding {

	public final TextInputEditText searchField;
	public final RecyclerView channelsRV;

	public ChannelsViewModel channelModel;

	public ChannelSearchBinding(Object component,View view,TextInputEditText editText,RecyclerView recyclerView) {
		super(component,view,0);
		searchField = editText;
		channelsRV = recyclerView;
	}

	public abstract void setChannelModel(ChannelsViewModel channelsViewModel);
}
