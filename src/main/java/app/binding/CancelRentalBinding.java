/*
 * Binds the rental cancellation screen to a RentalCancelViewModel. Each pass reads the view
 * model's loading, submitEnabled and cancelResult LiveData and writes texts, enabled state, click
 * listeners and spinner visibility onto the views, then flushes the included car item binding.
 * LiveData changes come back through onFieldChange, which sets a dirty bit so the framework runs
 * executeBindings again. Two ClickCallback objects send taps back into onClick by id: id 1 opens
 * contact through the navigator, and id 2 starts the cancel request. Until setViewModel is called,
 * every bound value is null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.welvolin.rentals.cancel.model.CancelRentalRemote;
import com.welvolin.rentals.model.Rental;
import com.welvolin.uikit.main.HcToolbar;
import com.lanletor.hyrecarandroid.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;

import adapters.BindingAdapters;
import app.callback.ClickCallback;
import item.CarItemBinding;
import rental.cancel.ui.CancelAnalyticsAction;
import rental.cancel.ui.CancelErrorMessageHandler;
import rental.cancel.ui.RentalCancelViewModel;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class CancelRentalBinding extends AbstractReservationFormBinding implements ClickCallback.ClickHandler {
    /**
     * Describes the single included layout: the container in slot 1 of the 12-slot view array
     * holds item_car, and its binding lands in slot 7.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps the ids of views that have no bound expression to slots 8 to 11 of the same array, so
     * mapBindings can still find them.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Set as the primary button's listener on a full rebind, and it calls onClick with id 1.
     */
    public final ClickCallback clickCallback;
    /**
     * Starts with every bit set, so nothing counts as up to date before the first invalidateAll() call.
     */
    public long dirtyFlags = -1L;
    /**
     * Attached to the secondary button with clickability tied to the loading state, and it calls
     * onClick with id 2.
     */
    public final ClickCallback focusCallback;
    /**
     * Slot 4 of the view array, and it shows the cancel result's reasonTittle text.
     */
    public final TextView mboundView4;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"item_car"}, new int[]{7}, new int[]{R.layout.item_car});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.rentalCancelToolbar, 8);
        sparseIntArray.put(R.id.thinDivider, 9);
        sparseIntArray.put(R.id.noteDescription, 10);
        sparseIntArray.put(R.id.reasonContainer, 11);
    }

    public CancelRentalBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree once and returns views and the included binding by
        // slot, which the private constructor casts by index. Moving a view to another slot in the
        // layout breaks these casts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    private CancelRentalBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (MaterialButton) bindings[3], (MaterialButton) bindings[5], (CarItemBinding) bindings[7], (TextView) bindings[10], (TextView) bindings[2], (ProgressBar) bindings[6], (RadioGroup) bindings[11], (HcToolbar) bindings[8], (View) bindings[9]);
        this.primaryButton.setTag((Object) null);
        this.secondaryButton.setTag((Object) null);
        ViewDataBinding carItem = this.carItem;
        if (carItem != null) {
            // marks the included car item as contained in this binding
            carItem.mContainingBinding = this;
        }
        ((LinearLayout) bindings[0]).setTag((Object) null);
        ((LinearLayout) bindings[1]).setTag((Object) null);
        TextView textView = (TextView) bindings[4];
        this.mboundView4 = textView;
        textView.setTag((Object) null);
        this.messageText.setTag((Object) null);
        this.loadingIndicator.setTag((Object) null);
        // Lets the binding be recovered from its root view, as DataBindingUtil.getBinding does.
        view.setTag(R.id.dataBinding, this);
        this.clickCallback = new ClickCallback(this, 1);
        this.focusCallback = new ClickCallback(this, 2);
        // The first full pass uses bit 64, which also attaches the primary button's listener.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // With no view model the tap is ignored. The context is cast to Activity, so a button
        // hosted in a non-Activity context would throw ClassCastException here.
        if (sourceId == 1) {
            RentalCancelViewModel rentalCancelViewModel = this.mViewModel;
            if (rentalCancelViewModel != null) {
                rentalCancelViewModel.navigator.openContact((android.app.Activity) view.getContext());
            }
        } else if (sourceId == 2) {
            // If the view model, its rental or the rental id is missing, the tap does nothing: no
            // screen is tracked and no request starts.
            RentalCancelViewModel rentalCancelViewModel = this.mViewModel;
            if (rentalCancelViewModel != null) {
                Rental rental = rentalCancelViewModel.rental;
                if (rental != null) {
                    String id = rental.getId();
                    if (id != null) {
                        rentalCancelViewModel.analytics.trackScreen(id);
                        // The request subscribes off the main thread and delivers on the main
                        // thread; loading shows while it runs.
                        Completable cancelWithFinally = rentalCancelViewModel.rentals.updateRental(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe(subscription -> rentalCancelViewModel.loading.postValue(true))
                                .doFinally(() -> rentalCancelViewModel.loading.postValue(false));
                        // subscribeBy pairs the error handler with the completion action, and the
                        // Disposable joins the view model's CompositeDisposable, so whatever
                        // disposes that container also ends the request.
                        Disposable disposable = SubscribersKt.subscribeBy(cancelWithFinally, new CancelErrorMessageHandler(rentalCancelViewModel), new CancelAnalyticsAction(rentalCancelViewModel));
                        rentalCancelViewModel.disposables.add(disposable);
                    }
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Dirty bits are 1 for loading, 2 for car item, 4 for submitEnabled, 8 for cancelResult,
        // 32 for a new view model and 64 for a full invalidate. Flags are copied and cleared under
        // the lock, so a change that arrives mid-pass sets fresh bits for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RentalCancelViewModel rentalCancelViewModel = this.mViewModel;
        boolean enabled = false;
        Boolean loading = null;
        Boolean submitEnabled = null;
        String noteTitle = null;
        String reasonTittle = null;
        String contactSupportTitle = null;
        String footerButtonTitle = null;
        // 109 is 64|32|8|4|1. Each inner mask adds one LiveData bit to 64|32, for example 97 =
        // 64|32|1, so a loading change alone rereads only loading.
        if ((flags & 109) != 0) {
            if ((flags & 97) != 0) {
                LiveData<Boolean> liveData = rentalCancelViewModel != null ? rentalCancelViewModel.loading : null;
                // Moves observer slot 0 to whatever LiveData the current view model holds and
                // drops any observer on an earlier one. Slot numbers must match the ids
                // onFieldChange switches on.
                updateLiveDataRegistration(0, liveData);
                loading = liveData != null ? liveData.getValue() : null;
                // safeUnbox maps null to false, so enabled is true while loading is false or
                // unset, and loading=true gives enabled=false.
                enabled = safeUnbox(!safeUnbox(loading));
            }
            if ((flags & 100) != 0) {
                LiveData<Boolean> submitLiveData = rentalCancelViewModel != null ? rentalCancelViewModel.submitEnabled : null;
                updateLiveDataRegistration(2, submitLiveData);
                submitEnabled = submitLiveData != null ? submitLiveData.getValue() : null;
            }
            if ((flags & 104) != 0) {
                LiveData<CancelRentalRemote> remoteLiveData = rentalCancelViewModel != null ? rentalCancelViewModel.cancelResult : null;
                updateLiveDataRegistration(3, remoteLiveData);
                CancelRentalRemote remote = remoteLiveData != null ? remoteLiveData.getValue() : null;
                // With no result yet, all four titles stay null and their views get null text.
                if (remote != null) {
                    noteTitle = remote.getNoteTitle();
                    reasonTittle = remote.getReasonTittle();
                    footerButtonTitle = remote.getFooterButtonTitle();
                    contactSupportTitle = remote.getContactSupportTitle();
                }
            }
        }
        // Bit 64 is only set by invalidateAll(), so the click listener is attached once per full rebind and
        // not on data changes.
        if ((64 & flags) != 0) {
            this.primaryButton.setOnClickListener(this.clickCallback);
        }
        if ((flags & 104) != 0) {
            // The primary button takes the contact-support title and the secondary button the
            // footer title, and both are rewritten on any cancelResult change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, contactSupportTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, footerButtonTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, reasonTittle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, noteTitle);
        }
        if ((flags & 100) != 0) {
            BindingAdapters.bindEnabled(this.secondaryButton, submitEnabled);
        }
        if ((flags & 97) != 0) {
            this.secondaryButton.setFocusable(enabled);
            // While loading is true the secondary button is neither clickable nor focusable.
            // Because the request posts true on subscribe, a second tap can't start another
            // request until doFinally posts false.
            androidx.databinding.adapters.ViewBindingAdapter.setClickListener(this.secondaryButton, this.focusCallback, enabled);
            BindingAdapters.bindVisible(this.loadingIndicator, loading);
        }
        // Runs on every pass, so the included car item flushes its own pending changes regardless
        // of which bits were set here.
        this.carItem.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or the included car item still has work.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.carItem.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 64 instead of ORing it in. Bit 64 alone matches every mask, so the next pass
            // rewrites every view and reattaches the primary listener.
            this.dirtyFlags = 64;
        }
        this.carItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 2 and 3 are the LiveData registered in executeBindings, and slot 1 is the
        // included car item. Returning true asks for a rebind, and any other slot returns false.
        if (localFieldId == 0) {
            return onChangeLoading((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeCarItem((CarItemBinding) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeSubmitEnabled((MutableLiveData) object, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeCancelResult((MutableLiveData) object, fieldId);
    }

    private boolean onChangeCarItem(CarItemBinding carItemBinding, int fieldId) {
        // Only fieldId 0 marks the binding dirty, and any other id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeLoading(MutableLiveData loading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 is matched only by the 97 and 109 masks.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeCancelResult(MutableLiveData cancelResult, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 reruns the four title texts.
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeSubmitEnabled(MutableLiveData submitEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 reruns only the secondary button's enabled binding.
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The car item gets the same owner, so its LiveData follows the same lifecycle.
        this.carItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(RentalCancelViewModel rentalCancelViewModel) {
        this.mViewModel = rentalCancelViewModel;
        synchronized (this) {
            // Bit 32 is in every data mask, so a new view model re-registers all three LiveData
            // observers and rereads their values.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
}
