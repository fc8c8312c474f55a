/*
 * Binds the phone-number edit screen: every edit to phoneInput is reduced to its digits and
 * written into the view model's phone LiveData, and the progress bar follows the model's loading
 * LiveData. The text watcher is attached only during a full rebind. The dirty bits are 1 for a
 * loading change (set in onFieldChange), 2 for a new view model and 4 for a full rebind;
 * executeBindings copies and clears them before acting.
 */
package app.signup.ui;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.BindingAdapters;
import app.binding2.TextViewBindings;
import app.callback.ListenerCallback;
import app.ui.flow.PhoneVerificationViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvolin.uikit.main.HcToolbar;
import com.lanletor.hyrecarandroid.R;

import java.util.regex.Pattern;

public final class PhoneUpdateBinding extends PhoneUpdateBaseBinding implements ListenerCallback.Callback {
   /**
    * Five id-only views fill slots 3 to 7; slots 1 and 2 hold the bound input and progress bar.
    */
   public static final SparseIntArray phoneIdsWithViews;
   public final ListenerCallback mPhoneCallback;
   public long mDirtyFlags = -1L;

   static {
      SparseIntArray viewIds = new SparseIntArray();
      phoneIdsWithViews = viewIds;
      viewIds.put(R.id.editPhoneToolbar, 3);
      viewIds.put(R.id.updatePhoneNumberLabel, 4);
      viewIds.put(R.id.updatePhoneDesLabel, 5);
      viewIds.put(R.id.phoneNumberLabel, 6);
      viewIds.put(R.id.profilePhoneLayout, 7);
   }

   public PhoneUpdateBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, phoneIdsWithViews));
   }

   private PhoneUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (HcToolbar)bindings[3], (TextInputEditText)bindings[1], (TextInputLayout)bindings[7], (ProgressBar)bindings[2]);
      ((LinearLayout)bindings[0]).setTag((Object)null);
      this.phoneInput.setTag((Object)null);
      this.progressBar.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.mPhoneCallback = new ListenerCallback(this, 1);
      this.invalidateAll();
   }

   /**
    * Every character that is not an ASCII digit is dropped, so "+1 (555) 010-2030" becomes
    * "15550102030" and an entry made only of symbols becomes an empty string. Only the LiveData
    * gets the cleaned value; this binding does not write it back into the field.
    */
   @Override
   public final void afterTextChanged(int sourceId, Editable editable) {
      PhoneVerificationViewModel viewModel = this.mPhoneViewModel;
      if(viewModel != null) {
         MutableLiveData<String> phoneInput = viewModel.getPhoneInput();
         String text = editable.toString();
         // Keep digits only.
         Pattern nonDigits = Pattern.compile("[^0-9]");
         String digits = nonDigits.matcher(text).replaceAll("");
         phoneInput.setValue(digits);
      }
   }

   /**
    * Mask 7 runs the loading work for any bit, so a new model re-registers slot 0 to its isLoading
    * LiveData. Example: a loading change alone gives flags 1, which updates the progress bar
    * without re-adding the watcher tied to bit 4.
    */
   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      PhoneVerificationViewModel viewModel = this.mPhoneViewModel;
      long loadingDirty = dirtyFlags & 7L;
      Boolean loading = null;
      if(loadingDirty != 0L) {
         LiveData loadingData = null;
         if(viewModel != null) {
            loadingData = viewModel.isLoading();
         }

         this.updateLiveDataRegistration(0, loadingData);
         if(loadingData != null) {
            loading = (Boolean)loadingData.getValue();
         }
      }

      // The text watcher is attached only on a full rebind.
      if((dirtyFlags & 4L) != 0L) {
         TextViewBindings.bindTextWatcher(this.phoneInput, this.mPhoneCallback, null);
      }

      if(loadingDirty != 0L) {
         BindingAdapters.setLoadingVisibility(this.progressBar, loading);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   /**
    * Only slot 0 with fieldId 0 sets bit 1 and returns true; anything else returns false and
    * schedules nothing.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      if(localFieldId != 0) {
         changed = false;
      } else {
         MutableLiveData loadingData = (MutableLiveData)object;
         changed = false;
         if(fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 1L;
               changed = true;
            }
         }
      }

      return changed;
   }

   /**
    * The attached watcher reads mPhoneViewModel on every edit, so input goes to the new model at
    * once; bit 2 only makes the next pass fetch the new model's isLoading.
    */
   @Override
   public final void setPhoneViewModel(PhoneVerificationViewModel viewModel) {
      this.mPhoneViewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(10);
      this.requestRebind();
   }
}
