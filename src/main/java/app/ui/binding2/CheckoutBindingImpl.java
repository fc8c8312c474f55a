/*
 * Binds the background-check checkout screen to a CheckoutViewModel. Eight LiveData values and the
 * view model's remote text settings fill the labels, hints, submit button state, progress bar and
 * checkbox. Observers report changes through onFieldChange, which sets one bit per source in
 * mDirtyFlags. executeBindings takes and clears those bits and refreshes only the views whose
 * masks match. The checkbox is two-way: its state flows into isSubmitting through checkedListener
 * and back from it. A tap on submit starts the background-check request on the view model's
 * repository through onItemClicked.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.facebook.R;
import com.google.android.material.button.MaterialButton;
import com.lanletor.coremodule.db.BgcCheckoutRemote;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import app.binding2.CompoundButtonBindings;
import app.binding2.TextViewBindings;
import app.bgc.checkout.CheckoutCompleteHandler;
import app.bgc.checkout.CheckoutViewModel;
import app.bgc.checkout.ResetFlagTask;
import app.bgc.checkout.SubmitErrorHandler;
import checkout.UserUpdateConsumer;
import adapters.BindingAdapters;
import app.bgc.checkout.DispatchingConsumer;
import app.click.ClickHandler;

public final class CheckoutBindingImpl extends CheckoutBindingBase implements ClickHandler.Callback2 {
    /**
     * The only ClickHandler (id 1), attached to the submit button on a full refresh.
     */
    public final ClickHandler clickListener;
    /**
     * Writes the checkbox's checked state into the view model's isSubmitting; executeBindings
     * attaches it to the checkbox.
     */
    public InverseBindingListener checkedListener;
    /**
     * Bit 1<<n marks LiveData slot n for n = 0–7 (values 1 to 128), bit 256 a new view model and
     * bit 512 a full refresh from invalidateAll.
     */
    public long mDirtyFlags;
    /**
     * Not part of the base class; taken from slot 11 of the bindings array.
     */
    public final TextView radioText;
    /**
     * Views located by resource id instead of by binding tag, placed in slots 14–21 of the
     * bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progress_bar, 14);
        sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.bgc_fee_title, 15);
        sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.fee_divider, 16);
        sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.total_divider, 17);
        sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.payment_divider, 18);
        sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.need_to_know_divider, 19);
        sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.confirm_layout, 20);
        sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.confirmed_divider, 21);
    }

    @Override
    public final void onItemClicked(int callbackId, View view) {
        // The callback id is not checked because the submit button's handler is the only one; with
        // no view model the tap does nothing.
        CheckoutViewModel checkoutViewModel = this.mViewModel;
        if (checkoutViewModel != null) {
            checkoutViewModel.submitClickEvent.call();
            // Submit the background check, tracking loading state and keeping the subscription
            // in the view model's disposables.
            Single single = checkoutViewModel.repository.submitBgc(checkoutViewModel.couponCodeLiveData.getValue()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // The coupon code is read once, at click time, and may be null. The operators wrap in
            // this order: doOnSubscribe, then doFinally, then doOnSuccess outermost. On success,
            // UserUpdateConsumer and then CheckoutCompleteHandler run before ResetFlagTask,
            // because doFinally runs its action after passing the result downstream.
            DispatchingConsumer subscribeConsumer = new DispatchingConsumer(checkoutViewModel, 0);
            Single withSubscribe = RxJavaPlugins.onAssembly(new SingleDoOnSubscribe(single, subscribeConsumer));
            ResetFlagTask finallyTask = new ResetFlagTask(checkoutViewModel, 0);
            Single withFinally = RxJavaPlugins.onAssembly(new SingleDoFinally(withSubscribe, finallyTask));
            UserUpdateConsumer successConsumer = new UserUpdateConsumer(checkoutViewModel, 0);
            Single withSuccess = RxJavaPlugins.onAssembly(new SingleDoOnSuccess(withFinally, successConsumer));
            // subscribeBy takes the error handler first and the success handler second.
            Disposable disposable = SubscribersKt.subscribeBy(withSuccess, new SubmitErrorHandler(checkoutViewModel), new CheckoutCompleteHandler(checkoutViewModel));
            CompositeDisposable compositeDisposable = checkoutViewModel.compositeDisposable;
            // Holding the subscription in the view model's composite lets a dispose of that
            // composite cancel a request still in flight.
            compositeDisposable.add(disposable);
        }
    }

    public CheckoutBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Twenty-two slots: 0–13 are read by the constructor below and 14–21 are filled from
        // sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, null, sViewsWithIds));
    }

    private CheckoutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each slot index picks the view for the base constructor's matching parameter; for
        // example, slot 13 is the submit button and slot 10 the checkbox.
        super(bindingComponent, view, (MaterialButton) bindings[13], (TextView) bindings[1], (CheckBox) bindings[10], (View) bindings[21], (View) bindings[16], (TextView) bindings[5], (TextView) bindings[9], (View) bindings[19], (TextView) bindings[8], (View) bindings[18], (TextView) bindings[7], (TextView) bindings[6], (ProgressBar) bindings[12], (TextView) bindings[3], (TextView) bindings[2], (View) bindings[17], (TextView) bindings[4]);
        this.checkedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Runs when the checkbox changes; a null view model or LiveData drops the change
                // instead of failing.
                boolean checked = CheckoutBindingImpl.this.checkBox.isChecked();
                CheckoutViewModel checkoutViewModel = CheckoutBindingImpl.this.mViewModel;
                boolean hasViewModel = checkoutViewModel != null;
                if (hasViewModel) {
                    MutableLiveData<Boolean> isSubmitting = checkoutViewModel.isSubmitting;
                    boolean hasLiveData = isSubmitting != null;
                    if (hasLiveData) {
                        isSubmitting.setValue(checked);
                    }
                }
            }
        };
        // Temporary value; invalidateAll at the end of the constructor replaces it with 512.
        this.mDirtyFlags = -1L;
        // Clears the layout tags that mapBindings used to locate these views.
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        this.checkBox.setTag(null);
        this.feeText.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[11];
        this.radioText = textView;
        textView.setTag(null);
        this.totalText.setTag(null);
        this.paymentText.setTag(null);
        this.hintText.setTag(null);
        this.paymentTitleText.setTag(null);
        this.progressBar.setTag(null);
        this.couponHint.setTag(null);
        this.couponTitleText.setTag(null);
        this.totalTitleText.setTag(null);
        // Lets the binding be fetched back from the root view.
        view.setTag(com.lanletor.hyrecarandroid.R.id.dataBinding, this);
        this.clickListener = new ClickHandler(this, 1);
        // Schedules the first full bind (bit 512), which also wires the click and checkbox
        // listeners.
        invalidateAll();
    }

    private boolean onChangeViewModelCouponCodeLiveData(MutableLiveData<String> liveData, int fieldId) {
        // Field id 0 means the LiveData's value itself changed; any other id is ignored and
        // reported as not handled. The other change handlers below follow the same rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 makes the next pass re-read couponCodeLiveData into couponTitleText's text.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelFormattedDiscount(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 refreshes couponHint's text from formattedDiscount.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelFormattedProductPrice(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 refreshes titleText from formattedProductPrice.
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelHasPaymentInfo(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 16 refreshes hintText's text from hasPaymentInfo.
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelIsSubmitting(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 128 refreshes the checkbox's checked state from isSubmitting.
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewModelPendingFlag(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 refreshes the progress bar's visibility from pendingFlag.
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelPriceAfterDiscount(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 64 refreshes feeText from priceAfterDiscount.
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelShowSubmit(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 32 refreshes the submit button's state from canSubmit.
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so changes reported during this pass set
        // fresh bits and trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CheckoutViewModel checkoutViewModel = this.mViewModel;
        String couponTitle;
        String noteDescription;
        String productPrice;
        Boolean canSubmit;
        String couponCode;
        String paymentMethodEmptyText;
        String radioButtonText;
        String paymentMethodTitle;
        Boolean pending;
        String discount;
        String paymentInfo;
        String footerButtonTitle;
        String couponDescription;
        String totalTitle;
        String priceAfterDiscount;
        boolean submitting;
        String noteTitle;
        // 1023 covers all ten bits; with none set, every value keeps its default and no view is
        // touched.
        if ((dirtyFlags & 1023) != 0) {
            BgcCheckoutRemote checkoutRemote = null;
            // Remote texts are read only when the view model changed or a full refresh is due (256
            // or 512). Otherwise they stay null, and the 768 block below that would use them is
            // skipped as well.
            if ((dirtyFlags & 768) != 0 && checkoutViewModel != null) {
                checkoutRemote = checkoutViewModel.checkoutRemote;
            }
            if (checkoutRemote != null) {
                paymentMethodEmptyText = checkoutRemote.getPayment_method_empty_text();
                radioButtonText = checkoutRemote.getRadio_button_text();
                paymentMethodTitle = checkoutRemote.getPayment_method_title();
                footerButtonTitle = checkoutRemote.getFooter_button_title();
                couponDescription = checkoutRemote.getCoupon_description();
                totalTitle = checkoutRemote.getTotal_title();
                noteTitle = checkoutRemote.getNote_title();
                couponTitle = checkoutRemote.getCoupon_title();
                noteDescription = checkoutRemote.getNote_description();
            } else {
                noteDescription = null;
                paymentMethodEmptyText = null;
                radioButtonText = null;
                paymentMethodTitle = null;
                footerButtonTitle = null;
                couponDescription = null;
                totalTitle = null;
                noteTitle = null;
                couponTitle = null;
            }
            // Each mask adds the LiveData's own bit to 768, so a new view model or a full refresh
            // re-reads every source. Example: invalidateAll leaves flags at 512, and 512 & 769 is
            // nonzero, so the coupon code is read again.
            if ((dirtyFlags & 769) != 0) {
                LiveData couponCodeLiveData = checkoutViewModel != null ? checkoutViewModel.couponCodeLiveData : null;
                // Re-registers slot 0 on the current LiveData, so later changes come back through
                // onFieldChange with localFieldId 0; passing null drops the observation.
                updateLiveDataRegistration(0, couponCodeLiveData);
                couponCode = couponCodeLiveData != null ? (String) couponCodeLiveData.getValue() : null;
            } else {
                couponCode = null;
            }
            if ((dirtyFlags & 770) != 0) {
                LiveData formattedDiscount = checkoutViewModel != null ? checkoutViewModel.formattedDiscount : null;
                updateLiveDataRegistration(1, formattedDiscount);
                discount = formattedDiscount != null ? (String) formattedDiscount.getValue() : null;
            } else {
                discount = null;
            }
            if ((dirtyFlags & 772) != 0) {
                LiveData pendingFlag = checkoutViewModel != null ? checkoutViewModel.pendingFlag : null;
                updateLiveDataRegistration(2, pendingFlag);
                pending = pendingFlag != null ? (Boolean) pendingFlag.getValue() : null;
            } else {
                pending = null;
            }
            if ((dirtyFlags & 776) != 0) {
                LiveData formattedProductPrice = checkoutViewModel != null ? checkoutViewModel.formattedProductPrice : null;
                updateLiveDataRegistration(3, formattedProductPrice);
                productPrice = formattedProductPrice != null ? (String) formattedProductPrice.getValue() : null;
            } else {
                productPrice = null;
            }
            if ((dirtyFlags & 784) != 0) {
                LiveData hasPaymentInfo = checkoutViewModel != null ? checkoutViewModel.hasPaymentInfo : null;
                updateLiveDataRegistration(4, hasPaymentInfo);
                paymentInfo = hasPaymentInfo != null ? (String) hasPaymentInfo.getValue() : null;
            } else {
                paymentInfo = null;
            }
            if ((dirtyFlags & 800) != 0) {
                LiveData canSubmitLiveData = checkoutViewModel != null ? checkoutViewModel.canSubmit : null;
                updateLiveDataRegistration(5, canSubmitLiveData);
                canSubmit = canSubmitLiveData != null ? (Boolean) canSubmitLiveData.getValue() : null;
            } else {
                canSubmit = null;
            }
            if ((dirtyFlags & 832) != 0) {
                LiveData priceAfterDiscountLiveData = checkoutViewModel != null ? checkoutViewModel.priceAfterDiscount : null;
                updateLiveDataRegistration(6, priceAfterDiscountLiveData);
                priceAfterDiscount = priceAfterDiscountLiveData != null ? (String) priceAfterDiscountLiveData.getValue() : null;
            } else {
                priceAfterDiscount = null;
            }
            if ((dirtyFlags & 896) != 0) {
                LiveData isSubmitting = checkoutViewModel != null ? checkoutViewModel.isSubmitting : null;
                updateLiveDataRegistration(7, isSubmitting);
                // safeUnbox turns a null value into false, so the checkbox is unchecked until
                // isSubmitting holds a value.
                submitting = ViewDataBinding.safeUnbox(isSubmitting != null ? (Boolean) isSubmitting.getValue() : null);
            } else {
                submitting = false;
            }
        } else {
            noteDescription = null;
            pending = null;
            productPrice = null;
            priceAfterDiscount = null;
            couponCode = null;
            discount = null;
            paymentInfo = null;
            canSubmit = null;
            paymentMethodEmptyText = null;
            radioButtonText = null;
            paymentMethodTitle = null;
            footerButtonTitle = null;
            couponDescription = null;
            totalTitle = null;
            noteTitle = null;
            couponTitle = null;
            submitting = false;
        }
        // hintText, couponHint and couponTitleText take their hint from the remote settings here
        // and their text from LiveData further down, so the hint shows while the LiveData text is
        // empty.
        if ((dirtyFlags & 768) != 0) {
            TextViewBindings.setTextIfChanged(this.submitButton, footerButtonTitle);
            TextViewBindings.setTextIfChanged(this.radioText, radioButtonText);
            TextViewBindings.setTextIfChanged(this.totalText, noteDescription);
            TextViewBindings.setTextIfChanged(this.paymentText, noteTitle);
            this.hintText.setHint(paymentMethodEmptyText);
            TextViewBindings.setTextIfChanged(this.paymentTitleText, paymentMethodTitle);
            this.couponHint.setHint(couponDescription);
            this.couponTitleText.setHint(couponTitle);
            TextViewBindings.setTextIfChanged(this.totalTitleText, totalTitle);
        }
        // Only a full refresh attaches the listeners; setViewModel alone (bit 256) does not reach
        // this block.
        if ((dirtyFlags & 512) != 0) {
            this.submitButton.setOnClickListener(this.clickListener);
            CompoundButtonBindings.bindOnCheckedChanged(this.checkBox, this.checkedListener);
        }
        // Example: if only canSubmit changed, flags are 32. 32 & 800 is nonzero but 32 & 768 is
        // zero, so only the button state is refreshed and the remote texts stay as they were.
        if ((dirtyFlags & 800) != 0) {
            BindingAdapters.setButtonState(this.submitButton, canSubmit);
        }
        if ((dirtyFlags & 776) != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, productPrice);
        }
        // Together with checkedListener this forms the two-way link between the checkbox and
        // isSubmitting; this block covers the direction from the LiveData to the view.
        if ((dirtyFlags & 896) != 0) {
            CompoundButtonBindings.setCheckedIfChanged(this.checkBox, submitting);
        }
        if ((dirtyFlags & 832) != 0) {
            TextViewBindings.setTextIfChanged(this.feeText, priceAfterDiscount);
        }
        if ((dirtyFlags & 784) != 0) {
            TextViewBindings.setTextIfChanged(this.hintText, paymentInfo);
        }
        if ((dirtyFlags & 772) != 0) {
            BindingAdapters.setVisible(this.progressBar, pending);
        }
        if ((dirtyFlags & 770) != 0) {
            TextViewBindings.setTextIfChanged(this.couponHint, discount);
        }
        if ((dirtyFlags & 769) != 0) {
            TextViewBindings.setTextIfChanged(this.couponTitleText, couponCode);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 512 alone is enough because every mask in
            // executeBindings includes it through 768.
            this.mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Dispatches on the observation slot given to updateLiveDataRegistration in
        // executeBindings; slots outside 0–7 return false.
        if (localFieldId == 0) {
            return onChangeViewModelCouponCodeLiveData((MutableLiveData) obj, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelFormattedDiscount((LiveData) obj, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewModelPendingFlag((MutableLiveData) obj, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeViewModelFormattedProductPrice((LiveData) obj, fieldId);
        }
        if (localFieldId == 4) {
            return onChangeViewModelHasPaymentInfo((LiveData) obj, fieldId);
        }
        if (localFieldId == 5) {
            return onChangeViewModelShowSubmit((LiveData) obj, fieldId);
        }
        if (localFieldId == 6) {
            return onChangeViewModelPriceAfterDiscount((LiveData) obj, fieldId);
        }
        if (localFieldId != 7) {
            return false;
        }
        return onChangeViewModelIsSubmitting((MutableLiveData) obj, fieldId);
    }

    @Override
    public void setViewModel(CheckoutViewModel checkoutViewModel) {
        this.mViewModel = checkoutViewModel;
        synchronized (this) {
            // Bit 256 makes the next pass read every LiveData and the remote texts from the new
            // model, but it does not rewire the listeners, which needs 512.
            this.mDirtyFlags |= 256;
        }
        // Notifies observers of bindable property id 10, then schedules executeBindings.
        notifyPropertyChanged(10);
        requestRebind();
    }
}
