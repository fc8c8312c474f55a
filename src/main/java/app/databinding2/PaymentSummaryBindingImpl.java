/*
 * Keeps a checkout summary screen in step with an OfferCheckoutViewModel and sends its clicks and
 * checkbox toggles back to that view model. Each observed LiveData owns one bit of mDirtyFlags.
 * onFieldChange sets that bit, and executeBindings later reads and clears all bits under the lock,
 * re-reads only the values whose masks match and pushes them to the views. Bits 0x4000 (new view
 * model) and 0x8000 (invalidateAll) are part of every value mask, so either one forces a full
 * refresh. Clicks arrive through five PositionClickListener instances, each tagged with a source
 * id that onItemClick switches on to change the rental day count, open screens or start a booking.
 */
package app.databinding2;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.welvolin.payment.data.models.Deposit;
import com.welvolin.payment.data.models.PaymentAccount;
import com.welvolin.payment.data.models.PaymentInformation;
import com.welvolin.payment.data.models.PaymentSource;
import com.lanletor.coremodule.core.DepositCheck;
import com.lanletor.coremodule.db.OfferCheckoutRemote;

import adapters.BindingAdapters;
import app.booking.BookingFailureHandler;
import app.booking.RentalExtensionAction;
import app.booking.OfferCheckoutViewModel;
import item.CarItemBinding;
import booking.navigation.BookingNavigator;
import rental.BookingType;
import app.booking.ClearLoadingRunnable;
import app.booking.ShowLoadingConsumer;
import app.search2.PositionClickListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;
import java.util.Objects;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.CompletableDoFinally;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

public final class PaymentSummaryBindingImpl extends RentalDealsBaseBinding implements PositionClickListener.ItemClickListener {

    /**
     * The root is mapped into 27 view slots; the include table records that slot 1 contains an
     * included layout whose binding lands in slot 22.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
    /**
     * Views that have ids but no bound expressions, keyed by id to their slot (23 to 26) so
     * mapBindings can place them in the array.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Two-way path for primaryCheckBox: on a toggle it posts the checked state into
     * isCouponVisible, which sets bit 0x800 and lets executeBindings set the box again; the
     * setChecked adapter skips a value equal to the current state, so the round trip stops there.
     * viewModel is read at event time, so a later setViewModel is picked up without replacing this
     * listener.
     */
    public InverseBindingListener firstCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean valuePrimaryCheckBox = primaryCheckBox.isChecked();
            OfferCheckoutViewModel viewModel = app.databinding2.PaymentSummaryBindingImpl.this.viewModel;
            // Nothing is written while no view model is attached, so a toggle made before
            // setViewModel is not stored anywhere.
            if ((viewModel != null) ? true : false) {
                MutableLiveData<Boolean> isCouponVisible = viewModel.isCouponVisible;
                if ((isCouponVisible == null) ? false : true) {
                    // postValue delivers on the main thread later, so isCouponVisible has not
                    // changed yet when this callback returns.
                    isCouponVisible.postValue(valuePrimaryCheckBox);
                }
            }
        }
    };
    /**
     * Same two-way path for secondaryCheckBox, writing into isBookingEnabled, which comes back
     * through bit 0x2000.
     */
    public InverseBindingListener secondCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean valueSecondaryCheckBox = secondaryCheckBox.isChecked();
            OfferCheckoutViewModel viewModel = app.databinding2.PaymentSummaryBindingImpl.this.viewModel;
            if ((viewModel != null) ? true : false) {
                MutableLiveData<Boolean> isBookingEnabled = viewModel.isBookingEnabled;
                if ((isBookingEnabled == null) ? false : true) {
                    isBookingEnabled.postValue(valueSecondaryCheckBox);
                }
            }
        }
    };
    /**
     * Pending-change bits, read and written only under the lock on this. It starts with all bits
     * set; the constructor's invalidateAll then replaces the value with 0x8000 alone.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.TextView totalTitleView;
    public final android.widget.TextView paymentMethodView;
    public final android.widget.TextView noteDetailView;
    public final android.widget.TextView noteHeaderView;
    public final android.widget.TextView noteDetailTextView;
    public final android.widget.LinearLayout couponLayout;
    public final android.widget.LinearLayout insuranceLayout;
    public final android.widget.LinearLayout depositLayout;
    public final android.widget.TextView extendDayMinusView;
    public final android.widget.TextView extendDayPlusView;
    public final android.widget.TextView feeBreakdownView;
    public final android.widget.TextView paymentViewTitleView;
    public final android.widget.TextView couponInputView;
    /**
     * Each listener carries its source id (minus 1, plus 2, fee breakdown 3, note detail 4, coupon
     * 5) and passes it to onItemClick; executeBindings attaches them on the 0x8000 pass, for
     * example couponListener to dealsViewButton and feeBreakdownListener to footerText.
     */
    public final app.search2.PositionClickListener extendDayMinusListener;
    public final app.search2.PositionClickListener feeBreakdownListener;
    public final app.search2.PositionClickListener extendDayPlusListener;
    public final app.search2.PositionClickListener noteDetailListener;
    public final app.search2.PositionClickListener couponListener;
    static {
        // Slot 1 includes the item_car layout, whose binding is placed in slot 22 and becomes
        // footerButton.
        sIncludes.setIncludes(1, new String[] {"item_car"}, new int[] {22}, new int[] {com.lanletor.hyrecarandroid.R.layout.item_car});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.extendDes, 23);
        sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.feeDetailsLL, 24);
        sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.feeBreakDownMoreInfoButton, 25);
        sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.policy_text, 26);
    }

    public PaymentSummaryBindingImpl(DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings walks the view tree under root once and fills a 27-slot array, which the
        // private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private PaymentSummaryBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Each cast index must match the slot mapBindings filled: slot 22 is the included binding,
        // and slots 17 and 19 are the two check boxes.
        super(bindingComponent, root
            , (CarItemBinding) bindings[22]
            , (CheckBox) bindings[17]
            , (CheckBox) bindings[19]
            , (MaterialButton) bindings[20]
            , (TextView) bindings[25]
            , (RecyclerView) bindings[24]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[26]
            , (ProgressBar) bindings[21]
            , (TextView) bindings[9]);
        // Links the included binding to this one so its work runs as part of this binding's
        // rebinds.
        setContainedBinding(this.footerButton);
        // Clearing the tags removes the markers mapBindings used to find bound views.
        this.primaryCheckBox.setTag(null);
        this.secondaryCheckBox.setTag(null);
        this.dealsViewButton.setTag(null);
        this.minimumRentalsText.setTag(null);
        // The root (slot 0) and the first layout (slot 1) are only needed here to clear their
        // tags, so they are not kept in fields.
        android.widget.RelativeLayout childView1 = (android.widget.RelativeLayout) bindings[0];
        childView1.setTag(null);
        android.widget.LinearLayout childView1View1 = (android.widget.LinearLayout) bindings[1];
        childView1View1.setTag(null);
        android.widget.TextView totalTitleView = (android.widget.TextView) bindings[10];
        this.totalTitleView = totalTitleView;
        this.totalTitleView.setTag(null);
        android.widget.TextView paymentMethodView = (android.widget.TextView) bindings[12];
        this.paymentMethodView = paymentMethodView;
        this.paymentMethodView.setTag(null);
        android.widget.TextView noteDetailView = (android.widget.TextView) bindings[13];
        this.noteDetailView = noteDetailView;
        this.noteDetailView.setTag(null);
        android.widget.TextView noteHeaderView = (android.widget.TextView) bindings[14];
        this.noteHeaderView = noteHeaderView;
        this.noteHeaderView.setTag(null);
        android.widget.TextView noteDetailTextView = (android.widget.TextView) bindings[15];
        this.noteDetailTextView = noteDetailTextView;
        this.noteDetailTextView.setTag(null);
        android.widget.LinearLayout couponLayout = (android.widget.LinearLayout) bindings[16];
        this.couponLayout = couponLayout;
        this.couponLayout.setTag(null);
        android.widget.LinearLayout insuranceLayout = (android.widget.LinearLayout) bindings[18];
        this.insuranceLayout = insuranceLayout;
        this.insuranceLayout.setTag(null);
        android.widget.LinearLayout depositLayout = (android.widget.LinearLayout) bindings[2];
        this.depositLayout = depositLayout;
        this.depositLayout.setTag(null);
        android.widget.TextView extendDayMinusView = (android.widget.TextView) bindings[3];
        this.extendDayMinusView = extendDayMinusView;
        this.extendDayMinusView.setTag(null);
        android.widget.TextView extendDayPlusView = (android.widget.TextView) bindings[5];
        this.extendDayPlusView = extendDayPlusView;
        this.extendDayPlusView.setTag(null);
        android.widget.TextView feeBreakdownView = (android.widget.TextView) bindings[6];
        this.feeBreakdownView = feeBreakdownView;
        this.feeBreakdownView.setTag(null);
        android.widget.TextView paymentViewTitleView = (android.widget.TextView) bindings[7];
        this.paymentViewTitleView = paymentViewTitleView;
        this.paymentViewTitleView.setTag(null);
        android.widget.TextView couponInputView = (android.widget.TextView) bindings[8];
        this.couponInputView = couponInputView;
        this.couponInputView.setTag(null);
        this.checkInText.setTag(null);
        this.loadingIndicator.setTag(null);
        this.footerText.setTag(null);
        // Tags the root with this binding so it can be looked up from the view afterwards.
        setRootTag(root);
        // These ids are the values onItemClick switches on; changing one requires changing the
        // matching case there.
        extendDayMinusListener = new app.search2.PositionClickListener(this, 1);
        feeBreakdownListener = new app.search2.PositionClickListener(this, 3);
        extendDayPlusListener = new app.search2.PositionClickListener(this, 2);
        noteDetailListener = new app.search2.PositionClickListener(this, 4);
        couponListener = new app.search2.PositionClickListener(this, 5);
        // Schedules the first full bind; nothing is shown and no listener is attached until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock; the included binding is asked afterwards, so
        // pending work in either one counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Only 0x8000 is set, yet every apply mask in executeBindings includes that bit, so this
        // alone refreshes all views and reattaches the listeners.
        synchronized(this) {
                // marks every binding as dirty
                mDirtyFlags = 32768L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        footerButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // each case marks one bit; returning true makes the base class schedule a rebind, while
        // unknown ids return false and change nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeCouponViewModelHasDiscount((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeCouponViewModelPromoCode((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeCouponViewModelDiscountText((MutableLiveData<Spanned>) object, fieldId);
            case 3 :
                return onChangeFooterButton(((CarItemBinding) object), fieldId);
            case 4 :
                return onChangeCouponViewModelCanSubmit((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeCouponViewModelCouponText((LiveData<String>) object, fieldId);
            // Slot 6 observes the same hasDiscount LiveData as slot 0, so one change sets both 0x1
            // and 0x40.
            case 6 :
                return onChangeCouponViewModelHasDiscount1((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeCouponViewModelPromoCodeError((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeCouponViewModelIsLoading((LiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeCouponViewModelPaymentLiveData((LiveData<String>) object, fieldId);
            case 10 :
                return onChangeCouponViewModelRentalDaysText((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onChangeCouponViewModelIsCouponVisible((MutableLiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeCouponViewModelRequestRentalText((MutableLiveData<String>) object, fieldId);
            case 13 :
                return onChangeCouponViewModelIsBookingEnabled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 is BR._all
    private boolean onChangeFooterButton(CarItemBinding FooterButton, int fieldId) {
        // Only a whole-object change sets 0x8; any other property id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Every handler here keeps the same rule: only fieldId 0 counts, and the bit it sets must
     * match the mask tested in executeBindings for that value (0x100 pairs with 0xc100 for
     * loadingIndicator).
     */
    private boolean onChangeCouponViewModelIsLoading(LiveData<Boolean> CouponViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCouponViewModelPaymentLiveData(LiveData<String> CouponViewModelPaymentLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits follow slot numbers, not method order: slot n sets 1 << n, so slot 7 gives 0x80 and
     * slot 13 gives 0x2000.
     */
    private boolean onChangeCouponViewModelPromoCodeError(MutableLiveData<String> CouponViewModelPromoCodeError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCouponViewModelCouponText(LiveData<String> CouponViewModelCouponText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCouponViewModelPromoCode(MutableLiveData<String> CouponViewModelPromoCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCouponViewModelCanSubmit(LiveData<Boolean> CouponViewModelCanSubmit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCouponViewModelDiscountText(MutableLiveData<Spanned> CouponViewModelDiscountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCouponViewModelHasDiscount1(MutableLiveData<Boolean> CouponViewModelHasDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCouponViewModelHasDiscount(MutableLiveData<Boolean> CouponViewModelHasDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCouponViewModelIsCouponVisible(MutableLiveData<Boolean> CouponViewModelIsCouponVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCouponViewModelRentalDaysText(MutableLiveData<String> CouponViewModelRentalDaysText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCouponViewModelIsBookingEnabled(MutableLiveData<Boolean> CouponViewModelIsBookingEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCouponViewModelRequestRentalText(MutableLiveData<String> CouponViewModelRequestRentalText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, since its LiveData observers need one to
        // receive updates.
        super.setLifecycleOwner(lifecycleOwner);
        footerButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setViewModel((OfferCheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(OfferCheckoutViewModel ViewModel) {
        this.viewModel = ViewModel;
        // 0x4000 is in every value mask, so the next executeBindings re-reads all LiveData from
        // the new model and re-registers each slot on it, which drops the observers on the old
        // one.
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Announces the change of variable 10 to any observers of this binding.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared together under the lock, so changes that arrive while views
        // are being updated set fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        OfferCheckoutViewModel viewModel = this.viewModel;
        boolean hasNoDiscount;
        Boolean canSubmitValue;
        String couponTextValue;
        String payment_view_title;
        boolean isBookingEnabledValue;
        Boolean isDiscountVisibleValue;
        String promoCodeErrorValue;
        Boolean isLoadingValue;
        String paymentValue;
        String promoCodeValue;
        Spanned discountTextValue;
        String rentalDaysTextValue;
        String payment_method_header;
        String note_view_detail;
        String note_view_header;
        String coupon_code_title;
        String total_title;
        String payment_method_empty_detail;
        boolean isCouponVisibleValue;
        String requestRentalTextValue;
        String coupon_code_default;
        Boolean hasDiscountValue;
        // 0xfff7 is every bit except 0x8 (the included binding); when only 0x8 is set, nothing is
        // read, every apply block below is skipped and only executeBindingsOn at the end does
        // work.
        if ((0xfff7L & dirtyFlags) != 0L) {
            // Each mask is the value's own bit plus 0x4000 and 0x8000, e.g. 0xc001 = 0x8000 |
            // 0x4000 | 0x1, so hasDiscount is re-read on its own change, on a new view model or on
            // a full invalidate.
            if ((dirtyFlags & 0xc001L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.hasDiscount;
                } else {
                    data = null;
                }
                // Registering under slot 0 observes this LiveData, or drops the observer when data
                // is null; this is how later changes reach onFieldChange.
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    hasDiscountValue = (Boolean) data.getValue();
                } else {
                    hasDiscountValue = null;
                }
                // safeUnbox maps null to false, so a null or false hasDiscount gives hasNoDiscount
                // true, and true gives false.
                hasNoDiscount = !ViewDataBinding.safeUnbox(hasDiscountValue);
            } else {
                // These defaults never reach a view: the apply block that would use them tests the
                // same mask and is skipped as well.
                hasNoDiscount = false;
                hasDiscountValue = null;
            }
            if ((dirtyFlags & 0xc002L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.promoCode;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                if (data != null) {
                    promoCodeValue = (String) data.getValue();
                } else {
                    promoCodeValue = null;
                }
            } else {
                promoCodeValue = null;
            }
            if ((dirtyFlags & 0xc004L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.discountText;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                if (data != null) {
                    discountTextValue = (Spanned) data.getValue();
                } else {
                    discountTextValue = null;
                }
            } else {
                discountTextValue = null;
            }
            if ((dirtyFlags & 0xc010L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.canSubmit;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                if (data != null) {
                    canSubmitValue = (Boolean) data.getValue();
                } else {
                    canSubmitValue = null;
                }
            } else {
                canSubmitValue = null;
            }
            if ((dirtyFlags & 0xc020L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.couponText;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                if (data != null) {
                    couponTextValue = (String) data.getValue();
                } else {
                    couponTextValue = null;
                }
            } else {
                couponTextValue = null;
            }
            if ((dirtyFlags & 0xc040L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.hasDiscount;
                } else {
                    data = null;
                }
                // Second registration of the same hasDiscount LiveData, under slot 6, used only
                // for feeBreakdownView visibility.
                updateLiveDataRegistration(6, data);
                if (data != null) {
                    isDiscountVisibleValue = (Boolean) data.getValue();
                } else {
                    isDiscountVisibleValue = null;
                }
            } else {
                isDiscountVisibleValue = null;
            }
            if ((dirtyFlags & 0xc080L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.promoCodeError;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(7, data);
                if (data != null) {
                    promoCodeErrorValue = (String) data.getValue();
                } else {
                    promoCodeErrorValue = null;
                }
            } else {
                promoCodeErrorValue = null;
            }
            if ((dirtyFlags & 0xc100L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.isLoading;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(8, data);
                if (data != null) {
                    isLoadingValue = (Boolean) data.getValue();
                } else {
                    isLoadingValue = null;
                }
            } else {
                isLoadingValue = null;
            }
            if ((dirtyFlags & 0xc200L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.paymentLiveData;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(9, data);
                if (data != null) {
                    paymentValue = (String) data.getValue();
                } else {
                    paymentValue = null;
                }
            } else {
                paymentValue = null;
            }
            if ((dirtyFlags & 0xc400L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.rentalDaysText;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(10, data);
                if (data != null) {
                    rentalDaysTextValue = (String) data.getValue();
                } else {
                    rentalDaysTextValue = null;
                }
            } else {
                rentalDaysTextValue = null;
            }
            if ((dirtyFlags & 0xc800L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.isCouponVisible;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(11, data);
                // A missing model, LiveData or value unboxes to false, which leaves the box
                // unchecked.
                isCouponVisibleValue = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                isCouponVisibleValue = false;
            }
            // 0xd000 is 0x8000 | 0x4000 | 0x1000, the requestRentalText bit.
            if ((dirtyFlags & 0xd000L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.requestRentalText;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(12, data);
                if (data != null) {
                    requestRentalTextValue = (String) data.getValue();
                } else {
                    requestRentalTextValue = null;
                }
            } else {
                requestRentalTextValue = null;
            }
            // The labelled block lets the break skip the null defaults below; those defaults apply
            // when the bits are clear, the view model is null or its offerCheckoutConfig is null.
            offerTexts: {
                // offerCheckoutConfig is a plain field, not LiveData, so these eight strings are
                // refreshed only on a new view model or a full invalidate (0xc000), never by a
                // LiveData change.
                if ((dirtyFlags & 0xc000L) != 0L) {
                    OfferCheckoutRemote offerCheckout;
                    if (viewModel != null) {
                        offerCheckout = viewModel.offerCheckoutConfig;
                    } else {
                        offerCheckout = null;
                    }
                    if (offerCheckout != null) {
                        coupon_code_default = offerCheckout.getCoupon_code_default();
                        payment_method_header = offerCheckout.getPayment_method_header();
                        note_view_detail = offerCheckout.getNote_view_detail();
                        note_view_header = offerCheckout.getNote_view_header();
                        coupon_code_title = offerCheckout.getCoupon_code_title();
                        total_title = offerCheckout.getTotal_title();
                        payment_method_empty_detail = offerCheckout.getPayment_method_empty_detail();
                        payment_view_title = offerCheckout.getPayment_view_title();
                        break offerTexts;
                    }
                }
                payment_view_title = null;
                coupon_code_default = null;
                payment_method_header = null;
                note_view_detail = null;
                note_view_header = null;
                coupon_code_title = null;
                total_title = null;
                payment_method_empty_detail = null;
            }
            // 0xe000 is 0x8000 | 0x4000 | 0x2000, the isBookingEnabled bit.
            if ((dirtyFlags & 0xe000L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.isBookingEnabled;
                } else {
                    data = null;
                }
                updateLiveDataRegistration(13, data);
                isBookingEnabledValue = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                isBookingEnabledValue = false;
            }
        } else {
            isBookingEnabledValue = false;
            coupon_code_title = null;
            requestRentalTextValue = null;
            total_title = null;
            payment_method_header = null;
            payment_method_empty_detail = null;
            note_view_header = null;
            note_view_detail = null;
            canSubmitValue = null;
            couponTextValue = null;
            isCouponVisibleValue = false;
            coupon_code_default = null;
            payment_view_title = null;
            hasNoDiscount = false;
            paymentValue = null;
            hasDiscountValue = null;
            discountTextValue = null;
            isDiscountVisibleValue = null;
            promoCodeValue = null;
            rentalDaysTextValue = null;
            isLoadingValue = null;
            promoCodeErrorValue = null;
        }
        // Apply steps reuse the read masks, so a view is touched only when the value that feeds it
        // was re-read in this pass.
        if ((dirtyFlags & 0xc800L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(primaryCheckBox, isCouponVisibleValue);
        }
        // Listeners are attached only on the full pass from invalidateAll, which the constructor
        // triggers, not on every rebind.
        if ((0x8000L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(primaryCheckBox, null, firstCheckListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(secondaryCheckBox, null, secondCheckListener);
            dealsViewButton.setOnClickListener(couponListener);
            noteDetailView.setOnClickListener(noteDetailListener);
            extendDayMinusView.setOnClickListener(extendDayMinusListener);
            extendDayPlusView.setOnClickListener(extendDayPlusListener);
            footerText.setOnClickListener(feeBreakdownListener);
        }
        if ((dirtyFlags & 0xe000L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(secondaryCheckBox, isBookingEnabledValue);
        }
        if ((0xd000L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(dealsViewButton, requestRentalTextValue);
        }
        // dealsViewButton shows or hides with canSubmit, while its text comes from
        // requestRentalText above.
        if ((0xc010L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(dealsViewButton, canSubmitValue);
        }
        if ((0xc020L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minimumRentalsText, couponTextValue);
        }
        if ((dirtyFlags & 0xc000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(totalTitleView, total_title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(paymentMethodView, payment_method_header);
            // noteDetailView gets this hint and also the paymentValue text below, so the hint
            // shows while the payment text is empty.
            noteDetailView.setHint(payment_method_empty_detail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(noteHeaderView, note_view_header);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(noteDetailTextView, note_view_detail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(paymentViewTitleView, payment_view_title);
            couponInputView.setHint(coupon_code_title);
            // footerText likewise takes a hint here and promoCodeErrorValue as its text further
            // down.
            footerText.setHint(coupon_code_default);
        }
        if ((dirtyFlags & 0xc200L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(noteDetailView, paymentValue);
        }
        if ((dirtyFlags & 0xc001L) != 0L) {
            // couponLayout and depositLayout follow hasDiscount, while insuranceLayout takes the
            // opposite; with hasDiscount null the first two receive null and insuranceLayout
            // receives true.
            BindingAdapters.setVisible(couponLayout, hasDiscountValue);
            BindingAdapters.setVisible(insuranceLayout, hasNoDiscount);
            BindingAdapters.setVisible(depositLayout, hasDiscountValue);
        }
        if ((0xc004L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(feeBreakdownView, discountTextValue);
        }
        if ((0xc040L & dirtyFlags) != 0L) {
            BindingAdapters.setVisible(feeBreakdownView, isDiscountVisibleValue);
        }
        if ((dirtyFlags & 0xc002L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(couponInputView, promoCodeValue);
        }
        if ((dirtyFlags & 0xc400L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(checkInText, rentalDaysTextValue);
        }
        if ((dirtyFlags & 0xc100L) != 0L) {
            BindingAdapters.setVisible(loadingIndicator, isLoadingValue);
        }
        if ((dirtyFlags & 0xc080L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(footerText, promoCodeErrorValue);
        }
        // Runs the included binding's own pending work after this layout's views are set, on every
        // pass.
        executeBindingsOn(footerButton);
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId comes from the PositionClickListener that fired, and executeBindings decides
        // which view carries which listener; every case does nothing while no view model is
        // attached.
        switch(sourceId) {
            case 3: {
                OfferCheckoutViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    BookingType viewModelRentalType = viewModel.rentalType;
                    int rentalTypeIndex;
                    if (viewModelRentalType == null) {
                        rentalTypeIndex = -1;
                    } else {
                        // The mapping table turns the enum ordinal into a case index; a null
                        // rental type gives -1.
                        rentalTypeIndex = OfferCheckoutViewModel.WhenMappings.$SwitchMap$app$rental$BookingType[viewModelRentalType.ordinal()];
                    }
                    // Index 1 and index 2 both open the profile with the current day count (0 when
                    // the subject has no value); any other index does nothing.
                    if (rentalTypeIndex != 1) {
                        if (rentalTypeIndex == 2) {
                            BookingNavigator viewModelLoadingController = viewModel.loadingController;
                            Integer viewModelNumOfDaysSubjectGetValue = viewModel.numOfDaysSubject.getValue();
                            viewModelLoadingController.openProfile(viewModelNumOfDaysSubjectGetValue != null ? viewModelNumOfDaysSubjectGetValue.intValue() : 0);
                        }
                    } else {
                        BookingNavigator viewModelLoadingController = viewModel.loadingController;
                        Integer viewModelNumOfDaysSubjectGetValue = viewModel.numOfDaysSubject.getValue();
                        viewModelLoadingController.openProfile(viewModelNumOfDaysSubjectGetValue != null ? viewModelNumOfDaysSubjectGetValue.intValue() : 0);
                    }
                }
                break;
            }
            case 1: {
                OfferCheckoutViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Integer viewModelNumOfDaysSubjectGetValue = viewModel.numOfDaysSubject.getValue();
                    // No value counts as 0, and the count drops only while above 1, so it never
                    // goes below 1: 3 becomes 2 and updateRentalDays(2) runs, while 1 or no value
                    // does nothing.
                    int numOfDaysSubjectGetValue = ((viewModelNumOfDaysSubjectGetValue) != (null)) ? viewModelNumOfDaysSubjectGetValue.intValue() : 0;
                    if (numOfDaysSubjectGetValue > 1) {
                        viewModel.numOfDaysSubject.onNext(numOfDaysSubjectGetValue - 1);
                        // The value is read back after onNext instead of reusing the computed
                        // number; a null read skips updateRentalDays.
                        Integer viewModelNumOfDaysSubjectGetValue2 = viewModel.numOfDaysSubject.getValue();
                        if ((viewModelNumOfDaysSubjectGetValue2) != (null)) {
                            viewModel.updateRentalDays(viewModelNumOfDaysSubjectGetValue2);
                        }
                    }
                }
                break;
            }
            case 5: {
                OfferCheckoutViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // The deposit alert comes first: it is posted when remote config asks for it,
                    // the first payment account's source has funding "debit" and a deposit exists
                    // that is not held; a null anywhere along that chain makes the condition
                    // false.
                    PaymentInformation viewModelPaymentInformationGetValue = viewModel.paymentInformation.getValue();
                    List<PaymentAccount> paymentAccounts;
                    PaymentAccount firstPaymentAccount;
                    PaymentSource paymentSource;
                    if (viewModelPaymentInformationGetValue != null
                            && (paymentAccounts = viewModelPaymentInformationGetValue.getPaymentAccount()) != null
                            && (firstPaymentAccount = kotlin.collections.CollectionsKt.firstOrNull(paymentAccounts)) != null) {
                        paymentSource = firstPaymentAccount.getPaymentSource();
                    }
                    else {
                        paymentSource = null;
                    }
                    PaymentInformation viewModelPaymentInformationGetValue1 = viewModel.paymentInformation.getValue();
                    Deposit deposit;
                    if (viewModelPaymentInformationGetValue1 == null) {
                        deposit = null;
                    }
                    else {
                        deposit = viewModelPaymentInformationGetValue1.getDeposit();
                    }
                    DepositCheck depositCheck = viewModel.remoteConfig.getDepositCheck();
                    if ((depositCheck != null && Objects.equals(depositCheck.getShouldShowAlert(), Boolean.TRUE))
                            && Objects.equals(paymentSource != null ? paymentSource.getFunding() : null, "debit")
                            && (deposit != null && !deposit.isHeld())) {
                        viewModel.showDepositAlert.postValue(Boolean.TRUE);
                    }
                    else if (viewModel.rentalType == BookingType.EXTEND_RENTAL) {
                        String rentId = viewModel.rentalId;
                        if (rentId != null) {
                            Integer extendDays = viewModel.numOfDaysSubject.getValue();
                            if (extendDays != null) {
                                int extendDay = extendDays.intValue();
                                String promoCode = viewModel.promoCode.getValue();
                                viewModel.bookingTracker.trackExtendRental(rentId, extendDay);
                                // The request runs on the io scheduler and reports on the main
                                // thread; loading is shown on subscribe and cleared by the finally
                                // callback after completion, error or disposal.
                                Completable extendRequest = viewModel.bookingFlowRepository.extendBooking(rentId, extendDay, promoCode)
                                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                        .doOnSubscribe(new ShowLoadingConsumer(viewModel));
                                ClearLoadingRunnable finallyCallback = new ClearLoadingRunnable(viewModel);
                                Objects.requireNonNull(extendRequest);
                                // Same wrapping that doFinally performs, passed through the
                                // assembly hook so any installed RxJava plugin sees it.
                                Completable extendRequestWithFinally = RxJavaPlugins.onAssembly(new CompletableDoFinally(extendRequest, finallyCallback));
                                // BookingFailureHandler is the error callback and
                                // RentalExtensionAction the completion callback; both receive the
                                // rental id, and the action also gets the day count.
                                Disposable subscription = SubscribersKt.subscribeBy(extendRequestWithFinally,
                                        new BookingFailureHandler(viewModel, rentId),
                                        new RentalExtensionAction(viewModel, rentId, extendDay));
                                // Adding the subscription to the view model's CompositeDisposable
                                // ties its lifetime to that container, so disposing it cancels an
                                // extension still in flight.
                                CompositeDisposable viewModelCompositeDisposable = viewModel.disposables;
                                viewModelCompositeDisposable.add(subscription);
                            }
                        }
                    }
                    else {
                        // Any other rental type with no alert goes to a normal booking request.
                        viewModel.requestBooking();
                    }
                }
                break;
            }
            case 4: {
                OfferCheckoutViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Reached from noteDetailView, which carries the id 4 listener.
                    viewModel.loadingController.openPaymentSettings();
                }
                break;
            }
            case 2: {
                OfferCheckoutViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Integer viewModelNumOfDaysSubjectGetValue = viewModel.numOfDaysSubject.getValue();
                    int numOfDaysSubjectGetValue = ((viewModelNumOfDaysSubjectGetValue) != (null)) ? viewModelNumOfDaysSubjectGetValue.intValue() : 0;
                    // Upper bound 30: 29 becomes 30, 30 stays, and no value counts as 0, so the
                    // first tap sets 1.
                    if (numOfDaysSubjectGetValue < 30) {
                        viewModel.numOfDaysSubject.onNext(numOfDaysSubjectGetValue + 1);
                        Integer viewModelNumOfDaysSubjectGetValue2 = viewModel.numOfDaysSubject.getValue();
                        if ((viewModelNumOfDaysSubjectGetValue2) != (null)) {
                            viewModel.updateRentalDays(viewModelNumOfDaysSubjectGetValue2);
                        }
                    }
                }
                break;
            }
        }
    }
}
