/*
 * Binds the alerts layout to AlertsViewModel. A setter call or a live-data change sets bits in
 * dirtyFlags and requests a rebind. executeBindings then reads and clears those bits under the
 * lock and updates only the views they cover. The isEmpty live data drives the container's
 * visibility, and the notifications parent supplies the zero-state texts.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdapters;
import app.alerts.AlertsViewModel;
import app.binding2.TextViewBindings;
import com.lanletor.coremodule.db.NotificationsParentRemote;
import com.lanletor.hyrecarandroid.R;

public final class AlertsBindingImpl extends AlertsBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    public final LinearLayout alertsContainer;
    public final TextView zeroStateTitle;
    public final TextView zeroStateDescription;

    static {
        viewIds = new SparseIntArray();
        // The recycler view has an id, so mapBindings places it in slot 4; the remaining views
        // take slots 0 to 3.
        viewIds.put(R.id.alertsRV, 4);
    }

    public AlertsBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIds));
    }

    private AlertsBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, ((RecyclerView) bindings[4]));
        // -1 marks every bit dirty until invalidateAll below replaces it with the
        // full-invalidation bit 4.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.alertsContainer = (LinearLayout) bindings[1];
        this.alertsContainer.setTag((Object) null);
        this.zeroStateTitle = (TextView) bindings[2];
        this.zeroStateTitle.setTag((Object) null);
        this.zeroStateDescription = (TextView) bindings[3];
        this.zeroStateDescription.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Dirty bits: 1 = isEmpty live data, 2 = view model, 4 = full invalidation.
    @Override
    public final void executeBindings() {
        long dirty;
        // Taking and zeroing the flags under the lock means a change that arrives during the
        // update sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AlertsViewModel viewModel = this.viewModel;
        // Mask 7 is any of the three bits, so the isEmpty value is reread on every pass that has
        // something dirty.
        long emptyChanged = 7 & dirty;
        Boolean isEmpty = null;
        String title;
        String description;
        if (emptyChanged != 0) {
            LiveData isEmptyData;
            if (viewModel != null) {
                isEmptyData = viewModel.isEmpty;
            } else {
                isEmptyData = null;
            }
            // Observes the live data in local slot 0, so its changes reach onFieldChange; with no
            // view model, null is registered and any earlier observation is dropped.
            updateLiveDataRegistration(0, isEmptyData);
            if (isEmptyData != null) {
                isEmpty = (Boolean) isEmptyData.getValue();
            } else {
                isEmpty = null;
            }
            // Only a new view model or full invalidation rereads the texts; for example dirty = 1
            // (isEmpty alone) gives 1 & 6 = 0, so title and description stay null and are not
            // applied below.
            if ((dirty & 6) != 0) {
                NotificationsParentRemote notificationsParent;
                if (viewModel != null) {
                    notificationsParent = viewModel.notificationsParent;
                } else {
                    notificationsParent = null;
                }
                if (notificationsParent != null) {
                    title = notificationsParent.getZero_state_title();
                    description = notificationsParent.getZero_state_description();
                } else {
                    title = null;
                    description = null;
                }
            } else {
                title = null;
                description = null;
            }
        } else {
            title = null;
            description = null;
        }
        if (emptyChanged != 0) {
            BindingAdapters.setVisible(this.alertsContainer, isEmpty);
        }
        // The same mask as above guards the texts, so the nulls left by an isEmpty-only pass never
        // overwrite them.
        if ((dirty & 6) != 0) {
            TextViewBindings.setText(this.zeroStateTitle, title);
            TextViewBindings.setText(this.zeroStateDescription, description);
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
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(AlertsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the isEmpty live data.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelIsEmpty((MutableLiveData) object, fieldId);
    }

    private boolean onChangeViewModelIsEmpty(MutableLiveData isEmptyData, int fieldId) {
        // Live data reports its changes with field id 0; only then is bit 1 set and true returned,
        // so the binding runs again.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
