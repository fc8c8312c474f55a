/*
 * Binds the email login form: edits to the two inputs are passed on with the view model's input
 * fields, a click on headerText calls forgotPassword, and both hints come from the view model's
 * remote object. mDirtyFlags uses bit 1 for a new view model and bit 2 for a full rebind.
 * setViewModel and invalidateAll set these bits and request a rebind. executeBindings copies and
 * clears them, attaching listeners on bit 2 and refreshing hints on either bit.
 */
package app.signup.ui;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.TextViewBindings;
import app.callback.ClickCallback;
import app.callback.ListenerCallback;
import util.HashCombiner;
import app.auth.di2.LoginFormViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanletor.coremodule.db.AuthEmailLoginRemote;
import com.lanletor.hyrecarandroid.R;

public final class LoginFormBinding extends TextInputBindingBase implements ListenerCallback.Callback, ClickCallback.ClickHandlerListener {
   /**
    * Holds the views found by id rather than by binding tag; the password layout lands in slot 5
    * of the six-slot array that mapBindings fills.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final ListenerCallback mEmailCallback;
   public final ClickCallback mLoginCallback;
   public final ListenerCallback mPasswordCallback;
   /**
    * Starts as all bits set (-1), and the constructor then resets it to 2 through invalidateAll(), so the
    * first d() pass attaches the listeners.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.loginPasswordTextLayout, 5);
   }

   public LoginFormBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
   }

   private LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (TextView)bindings[4], (TextInputEditText)bindings[2], (TextInputLayout)bindings[1], (TextInputEditText)bindings[3], (TextInputLayout)bindings[5]);
      this.headerText.setTag((Object)null);
      this.firstInput.setTag((Object)null);
      this.firstInputLayout.setTag((Object)null);
      this.secondInput.setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      // The numbers 1 and 2 given to the text callbacks are the sourceId values that
      // afterTextChanged branches on; 3 goes to the only click callback, and onClick ignores its
      // id.
      this.mPasswordCallback = new ListenerCallback(this, 2);
      this.mLoginCallback = new ClickCallback(this, 3);
      this.mEmailCallback = new ListenerCallback(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void onClick(int sourceId, View view) {
      LoginFormViewModel viewModel = this.viewModel;
      if(viewModel != null) {
         viewModel.forgotPassword();
      }
   }

   /**
    * sourceId 1 comes from firstInput and 2 from secondInput; any other id, or a missing view
    * model, does nothing. The edited text is handed as a String, together with the matching
    * view-model field, to HashCombiner.update.
    */
   @Override
   public final void afterTextChanged(int sourceId, Editable editable) {
      if(sourceId != 1) {
         if(sourceId == 2) {
            LoginFormViewModel viewModel = this.viewModel;
            if(viewModel != null) {
               HashCombiner.update(viewModel.passwordInput, editable.toString());
            }
         }
      } else {
         LoginFormViewModel viewModel = this.viewModel;
         if(viewModel != null) {
            HashCombiner.update(viewModel.emailInput, editable.toString());
         }
      }
   }

   /**
    * The flags are copied and zeroed under the lock, so a change that arrives mid-pass sets new
    * bits for another pass instead of being lost. Example: after construction the flags are 2, so
    * remoteDirty is 2 and both listeners and hints are applied; a later setViewModel alone gives
    * 1, so only the hints are refreshed.
    */
   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      LoginFormViewModel viewModel = this.viewModel;
      long remoteDirty = dirtyFlags & 3L;
      String passwordPlaceholder = null;
      String emailPlaceholder = null;
      if(remoteDirty != 0L) {
         AuthEmailLoginRemote remote = null;
         if(viewModel != null) {
            remote = viewModel.remote;
         }

         // With no view model or no remote, both hints are set to null.
         if(remote != null) {
            passwordPlaceholder = remote.getPassword_placeholder();
            emailPlaceholder = remote.getEmail_placeholder();
         }
      }

      // Listeners are attached only on a full rebind.
      if((dirtyFlags & 2L) != 0L) {
         this.headerText.setOnClickListener(this.mLoginCallback);
         TextViewBindings.bindTextWatcher(this.firstInput, this.mEmailCallback, null);
         TextViewBindings.bindTextWatcher(this.secondInput, this.mPasswordCallback, null);
      }

      if(remoteDirty != 0L) {
         this.firstInputLayout.setHint(emailPlaceholder);
         this.secondInput.setHint(passwordPlaceholder);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   /**
    * Overwrites the flags with 2 instead of ORing; a pending bit 1 is not missed, because mask 3
    * in executeBindings also catches bit 2.
    */
   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /**
    * The model is stored before the bit is set and the rebind is requested, so the pass reads the
    * new model.
    */
   @Override
   public final void setViewModel(LoginFormViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      notifyPropertyChanged(10);
      this.requestRebind();
   }
}
