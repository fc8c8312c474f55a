/*
 * Reacts to LiveData values for a fragment, picking the handler by the type code set at
 * construction. Code 0 passes the value as a Boolean to a static method on the fragment class. Any
 * other code treats the value as an error string and shows it on the card fragment's address input
 * field through the shared showError helper.
 */
package app.listeners2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.belsaro.ui.features.connection.authentication.mfa.LinkItemMfaFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.welvolin.payment.entercard.views.EnterCardFragment;

import app.payment.databinding.DriverLicenseFormBinding;

import app.ui.InputErrorsKt;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentValueObserver implements Observer {
   // Selects which handler this observer dispatches to.
   public final int type;
   public final Fragment target;

   public FragmentValueObserver(Fragment fragment, int type) {
      this.type = type;
      this.target = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.type) {
      case 0:
         // The observed value must be a Boolean or null, or the cast throws ClassCastException.
         LinkItemMfaFragment.a((LinkItemMfaFragment)this.target, (Boolean)value);
         return;
      default:
         // The value is cast before any null check, so a non-String fails here. A null string
         // passes the cast but then fails checkNotNullExpressionValue with a NullPointerException.
         String error = (String)value;
         EnterCardFragment fragment = (EnterCardFragment)this.target;
         EnterCardFragment.Companion companion = EnterCardFragment.Companion;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // Binding is null until the view is bound. A value that arrives before then throws,
         // rather than being dropped.
         DriverLicenseFormBinding binding = fragment.binding;
         if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         TextInputLayout layout = binding.addressTextInputLayout;
         Intrinsics.checkNotNullExpressionValue(layout, "binding.addressTextInputLayout");
         Intrinsics.checkNotNullExpressionValue(error, "error");
         InputErrorsKt.showError(layout, error);
      }
   }
}
