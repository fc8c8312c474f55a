/*
 * Binds a CouponViewModel to the coupon entry views. Changes to three LiveData values, or a new
 * view model, set bits in mDirtyFlags, and executeBindings pushes only the affected values onto
 * the views. The couponInput field works both ways: the user's edits are posted back into
 * couponCode, and couponCode changes are written back to the field. A dirty-flag bitmask, guarded
 * by synchronized(this), is the state that carries changes from the change hooks into
 * executeBindings.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.BindingAdapters;
import app.binding2.TextViewBindings;
import app.discount.DiscountClickListener;

import com.google.android.material.button.MaterialButton;
import com.lanletor.coremodule.db.CouponInputRemote;
import com.lanletor.hyrecarandroid.R;

import coupon.flow.CouponViewModel;

public final class CouponInputBinding extends AbstractCouponInputBinding implements DiscountClickListener.DiscountScreen {
    /**
     * Registered on couponInput during a full rebind; it carries the user's typing back to the
     * view model.
     */
    public CouponTextWatcher couponTextWatcher = new CouponTextWatcher();
    public final DiscountClickListener mCallback2;
    // bits 0-2: observed LiveData, bit 3: view model, bit 4: full rebind
    public long mDirtyFlags = -1;

    public final TextView noteTitleView;

    /**
     * Inverse-binding listener: it turns text edits into view model updates.
     */
    class CouponTextWatcher implements InverseBindingListener {
        CouponTextWatcher() {
        }

        @Override
        public void onChange() {
            String text = TextViewBindings.getTextString(CouponInputBinding.this.couponInput);
            CouponViewModel couponViewModel = CouponInputBinding.this.viewModel;
            // A missing view model or couponCode LiveData drops the edit silently.
            if (couponViewModel != null) {
                MutableLiveData<String> couponCode = couponViewModel.couponCode;
                if (couponCode != null) {
                    // postValue delivers later on the main thread; the change then comes back
                    // through local field 2 and is written back to the field.
                    couponCode.postValue(text);
                }
            }
        }
    }

    public CouponInputBinding(DataBindingComponent bindingComponent, View view) {
        // Five tagged views: index 0 root, 1 note title, 2 input, 3 progress bar, 4 footer button.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    private CouponInputBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (MaterialButton) bindings[4], (EditText) bindings[2], (ProgressBar) bindings[3]);
        // Clears the binding tags once their views are captured, so they are not matched again.
        this.footerButton.setTag(null);
        this.couponInput.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[1];
        this.noteTitleView = textView;
        textView.setTag(null);
        this.progressBar.setTag(null);
        // Lets the binding be looked up from its root view.
        view.setTag(R.id.dataBinding, this);
        this.mCallback2 = new DiscountClickListener(this);
        // Schedules the first rebind with the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        LiveData couponCodeData;
        LiveData buttonEnabledData;
        LiveData loadingData;
        CouponInputRemote couponInputRemote;
        String placeholder;
        String footerButtonTitle;
        String noteTitle;
        String couponCode;
        Boolean loading;
        Boolean buttonEnabled;
        long dirtyFlags;
        // Takes and clears the flags atomically, so changes made during this pass set new bits for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CouponViewModel couponViewModel = this.viewModel;
        // 31 covers all five bits; with none set, every value stays null and nothing is applied.
        if ((31 & dirtyFlags) != 0) {
            // 25 = full rebind, view model, or loading field (16|8|1). A loading-only change gives
            // flags 1, so only this block and the progress bar update run.
            if ((dirtyFlags & 25) != 0) {
                if (couponViewModel != null) {
                    loadingData = couponViewModel.loading;
                } else {
                    loadingData = null;
                }
                // Moves the observer in slot 0 to the current LiveData, or drops it when that is
                // null.
                updateLiveDataRegistration(0, loadingData);
                if (loadingData != null) {
                    loading = (Boolean) loadingData.getValue();
                } else {
                    loading = null;
                }
            } else {
                loading = null;
            }
            // 24 = full rebind or view model only; the config strings are not LiveData, so only a
            // new view model or a full rebind refreshes them.
            if ((dirtyFlags & 24) != 0) {
                if (couponViewModel != null) {
                    couponInputRemote = couponViewModel.couponInputConfig;
                } else {
                    couponInputRemote = null;
                }
                if (couponInputRemote != null) {
                    placeholder = couponInputRemote.getPlaceholder();
                    noteTitle = couponInputRemote.getNote_title();
                    footerButtonTitle = couponInputRemote.getFooter_button_title();
                } else {
                    placeholder = null;
                    noteTitle = null;
                    footerButtonTitle = null;
                }
            } else {
                placeholder = null;
                footerButtonTitle = null;
                noteTitle = null;
            }
            // 26 = 16|8|2; the enabled state comes from the couponCodeLiveData field.
            if ((dirtyFlags & 26) != 0) {
                if (couponViewModel != null) {
                    buttonEnabledData = couponViewModel.couponCodeLiveData;
                } else {
                    buttonEnabledData = null;
                }
                updateLiveDataRegistration(1, buttonEnabledData);
                if (buttonEnabledData != null) {
                    buttonEnabled = (Boolean) buttonEnabledData.getValue();
                } else {
                    buttonEnabled = null;
                }
            } else {
                buttonEnabled = null;
            }
            // 28 = 16|8|4, covering the code text itself.
            if ((dirtyFlags & 28) != 0) {
                if (couponViewModel != null) {
                    couponCodeData = couponViewModel.couponCode;
                } else {
                    couponCodeData = null;
                }
                updateLiveDataRegistration(2, couponCodeData);
                if (couponCodeData != null) {
                    couponCode = (String) couponCodeData.getValue();
                } else {
                    couponCode = null;
                }
            } else {
                couponCode = null;
            }
        } else {
            couponCode = null;
            loading = null;
            placeholder = null;
            footerButtonTitle = null;
            buttonEnabled = null;
            noteTitle = null;
        }
        // With a null config, the button text, hint and note are all cleared to null.
        if ((24 & dirtyFlags) != 0) {
            TextViewBindings.setTextIfChanged(this.footerButton, footerButtonTitle);
            this.couponInput.setHint(placeholder);
            TextViewBindings.setTextIfChanged(this.noteTitleView, noteTitle);
        }
        // Listeners are attached only on a full rebind. A setViewModel, which sets bit 8, does not
        // attach them again.
        if ((dirtyFlags & 16) != 0) {
            this.footerButton.setOnClickListener(this.mCallback2);
            TextViewBindings.bindTextWatcher(this.couponInput, null, this.couponTextWatcher);
        }
        // A null Boolean is passed through when the view model or its LiveData is missing.
        if ((26 & dirtyFlags) != 0) {
            BindingAdapters.setButtonEnabled(this.footerButton, buttonEnabled);
        }
        if ((dirtyFlags & 28) != 0) {
            TextViewBindings.setTextIfChanged(this.couponInput, couponCode);
        }
        if ((dirtyFlags & 25) != 0) {
            // Example: flags 8 after setViewModel: 8&25 is nonzero, so the new loading value is
            // read and applied.
            BindingAdapters.setLoadingVisibility(this.progressBar, loading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the flags, including the initial -1.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, but bit 16 alone passes every mask check, so all values
            // are applied.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 (any change) marks a slot dirty; returning true tells the base class to
        // schedule a rebind.
        if (localFieldId == 0) {
            MutableLiveData loadingData = (MutableLiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (localFieldId == 1) {
            LiveData buttonEnabledData = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (localFieldId != 2) {
            return false;
        } else {
            MutableLiveData couponCodeData = (MutableLiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public void setViewModel(CouponViewModel couponViewModel) {
        // Assigned before the flag is set, so a rebind that runs picks up the new model.
        this.viewModel = couponViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
}
