/*
 * Binds the one-time-code screen to a PhoneVerificationViewModel. It shows the formatted phone
 * number, toggles the progress bar from the loading state, and sends clicks on updatePhoneButton
 * to requestCode. Two LiveData objects are observed through local slots 0 and 1, and onFieldChange
 * turns their change notices into dirty bits 1 and 2. setOtpViewModel adds bit 4 and invalidateAll
 * sets bit 8; executeBindings reads and clears the bits, re-reading only what each one touches.
 */
package app.signup.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.BindingAdapters;
import app.binding2.TextViewBindings;
import app.callback.ClickCallback;
import app.ui.flow.PhoneVerificationViewModel;
import com.google.android.material.button.MaterialButton;
import com.welvolin.uikit.main.HcToolbar;
import com.welvolin.uikit.otp.OtpEditText;
import com.lanletor.hyrecarandroid.R;

public final class OtpBinding extends OtpBaseBinding implements ClickCallback.ClickHandlerListener {
   /**
    * Seven views without binding expressions are found by id and fill slots 4 to 10 of the
    * eleven-slot array.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;
   public final ClickCallback mUpdatePhoneCallback;

   static {
      sViewsWithIds.put(R.id.otpPhoneToolbar, 4);
      sViewsWithIds.put(R.id.otpTitle, 5);
      sViewsWithIds.put(R.id.otpDescription, 6);
      sViewsWithIds.put(R.id.updatePhone, 7);
      sViewsWithIds.put(R.id.labelPhone, 8);
      sViewsWithIds.put(R.id.moreArrowPhone, 9);
      sViewsWithIds.put(R.id.otp, 10);
   }

   public OtpBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
   }

   private OtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots 1 to 3 are the bound views (phone text, update button, progress bar) and the rest
      // come from sViewsWithIds, so only those three and the root have binding tags to clear.
      super(bindingComponent, root, (TextView)bindings[8], (OtpEditText)bindings[10], (TextView)bindings[6], (HcToolbar)bindings[4], (TextView)bindings[5], (TextView)bindings[1], (ProgressBar)bindings[3], (MaterialButton)bindings[2], (RelativeLayout)bindings[7]);
      ((ScrollView)bindings[0]).setTag((Object)null);
      this.phoneNumberText.setTag((Object)null);
      this.otpProgressBar.setTag((Object)null);
      this.updatePhoneButton.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.mUpdatePhoneCallback = new ClickCallback(this, 1);
      this.invalidateAll();
   }

   /**
    * Calls requestCode on any click; nothing happens until a view model is set.
    */
   @Override
   public final void onClick(int sourceId, View view) {
      PhoneVerificationViewModel viewModel = this.mOtpViewModel;
      if(viewModel != null) {
         viewModel.requestCode();
      }
   }

   /**
    * Bits: 1 means loading changed, 2 phone changed, 4 a new view model and 8 a full rebind. 0xd
    * (1+4+8) selects the loading work and 0xe (2+4+8) the phone work. Example: a loading change
    * alone gives flags 1, so 1 & 0xd is nonzero and 1 & 0xe is zero, and only the progress bar is
    * updated.
    */
   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      PhoneVerificationViewModel viewModel = this.mOtpViewModel;
      String phoneNumber = null;
      Boolean loading;
      if((dirtyFlags & 0xfL) != 0L) {
         if((dirtyFlags & 0xdL) != 0L) {
            LiveData loadingData;
            if(viewModel != null) {
               loadingData = viewModel.isLoading();
            } else {
               loadingData = null;
            }

            // Registering slot 0 with the model's current LiveData, or with null, moves the
            // observation to that object, so a new view model is watched in place of the old one.
            this.updateLiveDataRegistration(0, loadingData);
            if(loadingData != null) {
               loading = (Boolean)loadingData.getValue();
            } else {
               loading = null;
            }
         } else {
            loading = null;
         }

         if((dirtyFlags & 0xeL) != 0L) {
            LiveData phoneData;
            if(viewModel != null) {
               phoneData = viewModel.getFormattedPhone();
            } else {
               phoneData = null;
            }

            this.updateLiveDataRegistration(1, phoneData);
            if(phoneData != null) {
               phoneNumber = (String)phoneData.getValue();
            }
         }
      } else {
         loading = null;
      }

      if((dirtyFlags & 0xeL) != 0L) {
         TextViewBindings.setTextIfChanged(this.phoneNumberText, phoneNumber);
      }

      if((dirtyFlags & 0xdL) != 0L) {
         BindingAdapters.setLoadingVisibility(this.otpProgressBar, loading);
      }

      // The click listener is attached only on a full rebind.
      if((dirtyFlags & 8L) != 0L) {
         this.updatePhoneButton.setOnClickListener(this.mUpdatePhoneCallback);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   /**
    * 8 is in both 0xd and 0xe, so a full rebind redoes every view.
    */
   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   /**
    * localFieldId is the slot given to updateLiveDataRegistration. For fieldId 0 the matching bit
    * is set and true is returned to ask for a rebind; any other slot or fieldId returns false.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      switch(localFieldId) {
      case 0:
         MutableLiveData loadingData = (MutableLiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 1L;
               changed = true;
            }
         }

         return changed;
      case 1:
         LiveData phoneData = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 2L;
               changed = true;
            }
         }

         return changed;
      default:
         return false;
      }
   }

   @Override
   public final void setOtpViewModel(PhoneVerificationViewModel viewModel) {
      this.mOtpViewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(10);
      this.requestRebind();
   }
}
