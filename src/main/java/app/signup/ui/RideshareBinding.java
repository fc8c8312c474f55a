/*
 * Binds the rideshare selection screen: four texts come from the view model's affiliateSelection
 * object, and the continue button's enabled state follows enabledLiveData. The bits are 1 for an
 * enabled-state change (set in onFieldChange from local slot 0), 2 for a new view model and 4 for
 * a full rebind. executeBindings clears them and updates only what the bits cover. No click or
 * text listeners are bound here.
 */
package app.signup.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdapters;
import app.binding2.TextViewBindings;
import app.rideshare.RideshareViewModel;
import com.belsaro.R;
import com.google.android.material.button.MaterialButton;
import com.lanletor.coremodule.db.AuthAffiliateSelectionRemote;

public final class RideshareBinding extends RideshareBaseBinding {
   /**
    * The divider and list are found by id into slots 5 and 6; their ids come from two different R
    * classes.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.divider, 5);
      sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.rideshareRV, 6);
   }

   public RideshareBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
   }

   private RideshareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 4 is the continue button; slots 1 to 3 are the note title, note description and
      // selection title texts.
      super(bindingComponent, root, (MaterialButton)bindings[4], (View)bindings[5], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[1], (RecyclerView)bindings[6]);
      this.continueButton.setTag((Object)null);
      RelativeLayout rootLayout = (RelativeLayout)bindings[0];
      rootLayout.setTag((Object)null);
      this.noteDescriptionText.setTag((Object)null);
      this.selectionTitleText.setTag((Object)null);
      this.noteTitleText.setTag((Object)null);
      // Uses the fully qualified R class, because the imported R is a different one.
      root.setTag(com.lanletor.hyrecarandroid.R.id.dataBinding, this);
      this.invalidateAll();
   }

   /**
    * Mask 6 (model or full rebind) gates the four texts and mask 7 gates the enabled state, so an
    * enabled change alone (flags 1) only calls setEnabled. Example: after setRideshareViewModel
    * the flags are 2, and both 2 & 6 and 2 & 7 are nonzero, so the texts and the enabled state are
    * refreshed.
    */
   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      RideshareViewModel viewModel = this.mRideshareViewModel;
      long enabledDirty = dirtyFlags & 7L;
      String footerButtonTitle = null;
      String selectionTitle = null;
      String noteTitle = null;
      String noteDescription = null;
      Boolean continueEnabled = null;
      if(enabledDirty != 0L) {
         if((dirtyFlags & 6L) != 0L) {
            AuthAffiliateSelectionRemote selection = null;
            if(viewModel != null) {
               selection = viewModel.affiliateSelection;
            }

            // With no view model or no selection, all four texts are set to null.
            if(selection != null) {
               selectionTitle = selection.getSelection_title();
               noteTitle = selection.getNote_title();
               noteDescription = selection.getNote_description();
               footerButtonTitle = selection.getFooter_button_title();
            }
         }

         LiveData enabledData;
         if(viewModel != null) {
            enabledData = viewModel.enabledLiveData;
         } else {
            enabledData = null;
         }

         // This also runs when only bit 1 is set; passing the same LiveData again leaves the
         // observation in place.
         this.updateLiveDataRegistration(0, enabledData);
         if(enabledData != null) {
            continueEnabled = (Boolean)enabledData.getValue();
         }
      }

      if((dirtyFlags & 6L) != 0L) {
         TextViewBindings.setTextIfChanged(this.continueButton, footerButtonTitle);
         TextViewBindings.setTextIfChanged(this.noteDescriptionText, noteDescription);
         TextViewBindings.setTextIfChanged(this.selectionTitleText, selectionTitle);
         TextViewBindings.setTextIfChanged(this.noteTitleText, noteTitle);
      }

      if(enabledDirty != 0L) {
         BindingAdapters.setEnabled(this.continueButton, continueEnabled);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   /**
    * 4 lies in both masks, so a full rebind refreshes the texts and the enabled state.
    */
   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      if(localFieldId != 0) {
         changed = false;
      } else {
         MutableLiveData enabledData = (MutableLiveData)object;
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
    * Bit 2 is in masks 6 and 7, so the next pass picks up the new model's texts and LiveData.
    */
   @Override
   public final void setRideshareViewModel(RideshareViewModel viewModel) {
      this.mRideshareViewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(10);
      this.requestRebind();
   }
}
