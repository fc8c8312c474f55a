/*
 * Binds a damage-detail form to a DamageReportViewModel. The model's damageDetail LiveData fills
 * the text input, its damageDetailText LiveData is passed to the button-state adapter for the save
 * button, and a click on the save button calls submitDamageDetail. Each state change sets bits in
 * dirtyFlags and schedules a rebind: setViewModel, onFieldChange and invalidateAll all do this.
 * executeBindings later reads and clears those bits and pushes only the affected values to the
 * views.
 */
package app.binding3;

import adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.BindingClickListener;

import app.claim.DamageReportViewModel;

import com.facebook.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class AccidentDetailBinding extends InputFormBinding implements BindingClickListener.ClickCallback {
   /**
    * Maps layout view IDs to slots 3 to 6 of the views array built by mapBindings. Slots 0 to 2
    * hold the root, the input and the save button, which the constructor casts directly.
    */
   public static final SparseIntArray viewIdsMap = new SparseIntArray();
   /**
    * Bit 1 means damageDetail changed, bit 2 means damageDetailText changed, bit 4 means the view
    * model was replaced, and bit 8 means full invalidation. The field starts at -1, but the
    * constructor's invalidateAll call overwrites it with 8.
    */
   public long dirtyFlags = -1L;
   public final BindingClickListener clickListener;

   static {
      viewIdsMap.put(R.id.progress_bar, 3);
      viewIdsMap.put(com.lanletor.hyrecarandroid.R.id.accident_detail_title, 4);
      viewIdsMap.put(com.lanletor.hyrecarandroid.R.id.accident_detail_des, 5);
      viewIdsMap.put(com.lanletor.hyrecarandroid.R.id.detailLayout, 6);
   }

   public AccidentDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // The 7 is the size of the views array, one above the highest slot (6) in viewIdsMap.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdsMap));
   }

   private AccidentDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
      super(bindingComponent, root, (MaterialButton)views[2], (TextInputEditText)views[1]);
      TextView descriptionView = (TextView)views[5];
      TextView titleView = (TextView)views[4];
      TextInputLayout detailLayout = (TextInputLayout)views[6];
      ProgressBar progressBar = (ProgressBar)views[3];
      this.saveButton.setTag((Object)null);
      this.nameInput.setTag((Object)null);
      ((RelativeLayout)views[0]).setTag((Object)null);
      // Stores this binding on the root under the dataBinding key so it can be looked up from the
      // view.
      root.setTag(com.lanletor.hyrecarandroid.R.id.dataBinding, this);
      // A single listener instance is made here. executeBindings attaches it to the save button
      // only on a pass where bit 8 is set.
      this.clickListener = new BindingClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void onClick(int sourceId, View view) {
      // sourceId is not checked. If no view model is set, the click does nothing.
      DamageReportViewModel model = this.viewModel;
      if (model != null) {
         model.submitDamageDetail();
      }

   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         // Flags are copied and cleared under the lock, so a change that arrives while views are
         // being updated sets new bits for the next pass instead of being lost.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      DamageReportViewModel model = this.viewModel;
      Boolean buttonStateValue = null;
      String inputTextValue;
      if ((0xfL & flags) != 0L) {
         // 0xd covers bits 1, 4 and 8. The text is refreshed when damageDetail changes, when the
         // view model changes or when everything is invalidated, but not when only bit 2 is set.
         if ((flags & 0xdL) != 0L) {
            LiveData inputText;
            if (model != null) {
               inputText = model.damageDetail;
            } else {
               inputText = null;
            }
            // Keeps local field 0 observing the current model's damageDetail, so later changes
            // come back through onFieldChange with localFieldId 0.
            this.updateLiveDataRegistration(0, inputText);
            if (inputText != null) {
               inputTextValue = (String)inputText.getValue();
            } else {
               inputTextValue = null;
            }
         } else {
            inputTextValue = null;
         }
         // 0xe covers bits 2, 4 and 8. Example: after setViewModel only bit 4 is set, so this
         // block and the text block both run, but the click listener is not reattached because bit
         // 8 is clear.
         if ((flags & 0xeL) != 0L) {
            LiveData buttonState;
            if (model != null) {
               buttonState = model.damageDetailText;
            } else {
               buttonState = null;
            }
            this.updateLiveDataRegistration(1, buttonState);
            if (buttonState != null) {
               buttonStateValue = (Boolean)buttonState.getValue();
            }
         }
      } else {
         inputTextValue = null;
      }
      if ((8L & flags) != 0L) {
         this.saveButton.setOnClickListener(this.clickListener);
      }
      if ((0xeL & flags) != 0L) {
         // buttonStateValue stays null when there is no model or the LiveData has no value yet,
         // and it is still passed to the adapter.
         BindingAdapters.setButtonState(this.saveButton, buttonStateValue);
      }
      if ((flags & 0xdL) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, inputTextValue);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 8L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Local field 0 (damageDetail) maps to bit 1 and local field 1 (damageDetailText) maps to
      // bit 2. Any other id reports no change.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         } else {
            LiveData data = (LiveData)object;
            // Only fieldId 0 marks the binding dirty. Other ids return false, so no rebind
            // follows.
            if (fieldId == 0) {
               synchronized(this) {
                  this.dirtyFlags |= 2L;
                  changed = true;
               }
            }

            return changed;
         }
      } else {
         MutableLiveData mutableData = (MutableLiveData)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
               changed = true;
            }
         }

         return changed;
      }
   }

   @Override
   public final void setViewModel(DamageReportViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         // Bit 4 makes executeBindings re-read both LiveData fields and move their observations to
         // the new model's objects.
         this.dirtyFlags |= 4L;
      }
      super.notifyPropertyChanged(10);
      this.requestRebind();
   }
}
