/*
 * Routes LiveData values to screen updates by kind. It handles card entry city errors, a String
 * callback, the checkout submit button's clickability, sign-up email errors, and Event values
 * handed to static search and link-success handlers. Each branch casts target and value to what
 * its kind expects, so one instance serves one source type. Lateinit bindings are checked before
 * use and throw with the field name when unset, so a value delivered while a binding is missing
 * fails loudly instead of being ignored.
 */
package app.listeners4;

import kotlin.jvm.functions.Function1;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.binding2.CheckoutBindingBase;

import com.belsaro.ui.features.connection.success.LinkItemSuccessFragment;
import com.belsaro.ui.features.search.SearchFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.welvolin.authentication.signup.SignUpInfoFragment;
import com.welvolin.bgc.checkout.views.CheckoutScreenFragment;
import com.welvolin.payment.entercard.views.EnterCardFragment;

import app.forms2.Event;

import kotlin.jvm.internal.Intrinsics;

import app.payment.databinding.DriverLicenseFormBinding;

import app.signup.ui.SignUpContactBinding;

import app.ui.InputErrorsKt;

// One observer shared by several screens; kind selects the handler.
public final class ViewLiveDataObserver implements Observer {
    public final int kind;
    public final Object target;

    public ViewLiveDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            // Any kind other than 0 to 4 lands here and expects an EnterCardFragment with String
            // errors.
            default: {
                EnterCardFragment fragment = (EnterCardFragment) this.target;
                String error = (String) object;
                DriverLicenseFormBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextInputLayout layout = binding.cityTextInputLayout;
                InputErrorsKt.showError(layout, error);
                return;
            }
            case 4: {
                Function1 function = (Function1) this.target;
                String value = (String) object;
                // The callback receives the value as it arrived, including null.
                function.invoke(value);
                return;
            }
            case 3: {
                CheckoutScreenFragment fragment = (CheckoutScreenFragment) this.target;
                Boolean isActive = (Boolean) object;
                CheckoutBindingBase binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View submitButton = binding.submitButton;
                // A null Boolean throws on unboxing; only clickability is set here, not the view's
                // enabled state.
                submitButton.setClickable(isActive);
                return;
            }
            case 2: {
                SignUpInfoFragment fragment = (SignUpInfoFragment) this.target;
                String emailError = (String) object;
                SignUpContactBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextInputLayout layout = binding.emailLayout;
                InputErrorsKt.showError(layout, emailError);
                return;
            }
            case 1:
                SearchFragment.a((SearchFragment) this.target, (Event) object);
                return;
            // With no body of its own, kind 0 drops out of the switch into the link-success call
            // below.
            case 0:
        }
        LinkItemSuccessFragment.a((LinkItemSuccessFragment) this.target, (Event) object);
    }
}
