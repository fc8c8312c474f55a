/*
 * Binds the channel search layout. setChannelModel sets dirty bit 1 and invalidateAll sets bit 2.
 * executeBindings clears the flags under the lock, applies the search hint from the view model's
 * inbox parent and, on full invalidation only, attaches the text watcher to the search field. The
 * binding itself is that watcher's listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TextViewBindings;
import app.textwatch.TextChangeWatcher;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvolin.chat.channels.ChannelsViewModel;
import com.lanletor.coremodule.db.ChatInboxParentRemoet;
import com.lanletor.hyrecarandroid.R;

public final class ChannelSearchBindingImpl extends ChannelSearchBinding implements TextChangeWatcher.Listener {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    public final TextInputLayout searchLayout;
    public final TextChangeWatcher listener;

    static {
        viewIds = new SparseIntArray();
        // Only the recycler has an id; it lands in slot 3 of the 4 that mapBindings fills.
        viewIds.put(R.id.channelsRV, 3);
    }

    public ChannelSearchBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewIds));
    }

    private ChannelSearchBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, ((TextInputEditText) bindings[2]), ((RecyclerView) bindings[3]));
        // -1 marks everything dirty until invalidateAll below replaces it with bit 2.
        this.dirtyFlags = -1;
        this.searchField.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.searchLayout = (TextInputLayout) bindings[1];
        this.searchLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // Created once per binding and reused on every full rebind.
        this.listener = new TextChangeWatcher(this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String placeholder;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChannelsViewModel channelsViewModel = this.channelModel;
        // Mask 3 covers a new model (1) and full invalidation (2); with neither, the hint stays
        // untouched.
        long modelChanged = 3 & dirty;
        if (modelChanged != 0) {
            ChatInboxParentRemoet inboxParent;
            if (channelsViewModel != null) {
                inboxParent = channelsViewModel.inboxParent;
            } else {
                inboxParent = null;
            }
            if (inboxParent != null) {
                placeholder = inboxParent.getSearch_field_placeholder();
            } else {
                placeholder = null;
            }
        } else {
            placeholder = null;
        }
        // The watcher is attached only on full invalidation; for example, after setChannelModel
        // alone dirty = 1 and 1 & 2 = 0, so only the hint is refreshed.
        if ((dirty & 2) != 0) {
            TextViewBindings.bindTextWatcher(this.searchField, this.listener, null);
        }
        if (modelChanged != 0) {
            // A null placeholder, from a missing model or inbox parent, is passed to setHint as
            // is.
            this.searchLayout.setHint(placeholder);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setChannelModel(ChannelsViewModel viewModel) {
        this.channelModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so there is never a change to handle.
        return false;
    }
}
