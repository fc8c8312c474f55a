/*
 * Binds the payment-methods layout to a CardListViewModel. Inflation maps views into an array; the
 * constructor casts them into fields and marks everything dirty. Change callbacks and setViewModel
 * set bits in mDirtyFlags and request a rebind. executeBindings then snapshots and clears those
 * bits, re-registers the loading LiveData, toggles the progress bar, hooks the action button and
 * finally runs the included card binding. Clicks return through handleClick, which forwards to the
 * view model.
 */
package app.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lanletor.hyrecarandroid.R;

import adapters.BindingAdapters;

import app.ui.listeners3.ClickListener;

import cardlist.CardListViewModel;

public final class PaymentMethodsBinding extends PaymentMethodsBaseBinding implements ClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout container;
    public final ClickListener mCallback1;
    /**
     * Bit 1 is the loading LiveData, 2 the card binding, 4 a new view model and 8 a full
     * invalidate. Starting at -1 sets every bit, so the first check reports pending work.
     */
    public long mDirtyFlags = -1;

    static {
        // Seven slots: 0 container, 1 the LinearLayout that hosts the include, 2 button, 3
        // progress bar, 4 included item binding, 5 title, 6 recycler view.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includedLayouts;
        // The item_card_list layout is included inside the view in slot 1, and its binding is
        // placed in slot 4.
        includedLayouts.setIncludes(1, new String[]{"item_card_list"}, new int[]{4}, new int[]{R.layout.item_card_list});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.otherPaymentTitle, 5);
        sViewsWithIds.put(R.id.cardrv, 6);
    }

    public PaymentMethodsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // Takes the views mapped once from the layout
    private PaymentMethodsBinding(DataBindingComponent bindingComponent, View root, Object[] _bindings) {
        super(bindingComponent, root,
                (MaterialButton) _bindings[2],
                (RecyclerView) _bindings[6],
                (CardItemBaseBinding) _bindings[4],
                (TextView) _bindings[5],
                (ProgressBar) _bindings[3]);
        this.actionButton.setTag((Object) null);
        CardItemBaseBinding cardItemBaseBinding = this.cardListBinding;
        if (cardItemBaseBinding != null) {
            // Linking the child back to this binding lets a rebind requested by the child run
            // through this parent.
            cardItemBaseBinding.mContainingBinding = this;
        }
        this.container = (FrameLayout) _bindings[0];
        this.container.setTag((Object) null);
        ((LinearLayout) _bindings[1]).setTag((Object) null);
        this.progressBar.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 comes back to handleClick, which does not inspect it because this is the
        // only callback.
        this.mCallback1 = new ClickListener(this, 1);
        // Sets bit 8 and requests a rebind, so the listener and progress visibility are applied on
        // the first binding pass.
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding is checked too, so a pending child alone makes this return true.
        if (this.cardListBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsLoading((MutableLiveData) observable, fieldId);
            case 1:
                return onChangeCardList((CardItemBaseBinding) observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsLoading(MutableLiveData view_isLoading, int fieldId) {
        // Field id 0 stands for a change to the whole observable; notifications for any specific
        // property id are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeCardList(CardItemBaseBinding cardList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.cardListBinding.setLifecycleOwner(lifecycleOwner);
    }

    public void executeBindings() {
        long dirties;
        Boolean viewModelIsLoading = null;
        synchronized (this) {
            dirties = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CardListViewModel cardListViewModel = this.viewModel;
        // Mask 13 is 1+4+8. The loading value is re-read when the LiveData fires, when a new view
        // model arrives, or after a full invalidate. A card-list change (bit 2) alone skips it.
        long loadingDirties = dirties & 13;
        if (loadingDirties != 0) {
            // Re-registering slot 0 moves observation to the current view model's LiveData, or
            // drops it when the view model is null.
            LiveData isLoading = cardListViewModel != null ? cardListViewModel.isLoading : null;
            updateLiveDataRegistration(0, isLoading);
            if (isLoading != null) {
                // Stays null when there is no view model or LiveData, and setVisible receives that
                // null.
                viewModelIsLoading = (Boolean) isLoading.getValue();
            }
        }
        if ((dirties & 8) != 0) {
            // Attached only on a full invalidate, because the callback reads the view model at
            // click time instead of capturing it.
            this.actionButton.setOnClickListener(this.mCallback1);
        }
        if (loadingDirties != 0) {
            BindingAdapters.setVisible(this.progressBar, viewModelIsLoading);
        }
        // Runs every time, so the child's dirty state is flushed in the same pass.
        this.cardListBinding.executePendingBindings();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 8 alone already drives the listener and loading
            // updates.
            this.mDirtyFlags = 8;
        }
        this.cardListBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setViewModel(CardListViewModel Viewmodel) {
        this.viewModel = Viewmodel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        CardListViewModel cardListViewModel = this.viewModel;
        // A click that arrives before setViewModel is dropped.
        if (cardListViewModel != null) {
            cardListViewModel.onActionButtonClick();
        }
    }

}
