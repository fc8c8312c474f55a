/*
 * Wires the messages layout's views to slots without binding any expression, so executeBindings
 * only clears the dirty flags and runPendingAction does nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletor.hyrecarandroid.R;

public final class MessagesBindingImpl extends MessagesBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.messagesRV, 1);
        viewIds.put(R.id.messageET, 2);
        // The recycler, edit text and send button take slots 1, 2 and 3; the root is slot 0 of the
        // 4.
        viewIds.put(R.id.sendBtn, 3);
    }

    public MessagesBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewIds));
    }

    private MessagesBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The superclass takes the edit text, recycler and button in that order, so the slots are
        // passed as 2, 1, 3.
        super(component, view, ((EditText) bindings[2]), ((RecyclerView) bindings[1]), ((ImageView) bindings[3]));
        this.dirtyFlags = -1;
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void runPendingAction() {}
}
