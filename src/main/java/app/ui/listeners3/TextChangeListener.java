/*
 * Routes text typed into a driver licence form field to the matching PaymentViewModel input. Each
 * listener holds the form binding as its host and a field type code. afterTextChanged reads the
 * binding's viewModel and passes the text to HashCombiner.update on the input that code selects.
 * When viewModel is null, the change is dropped.
 */
package app.ui.listeners3;

import android.text.Editable;

import app.binding2.TextViewBindings;

import app.payment.databinding.DriverLicenseFormBinding;

import util.HashCombiner;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import payment.cardform.PaymentViewModel;

public final class TextChangeListener implements TextViewBindings.AfterTextListener {
    public final Host host;
    /**
     * 1 is address, 2 is state, 3 is zip and 4 is name; any other code writes nothing.
     */
    public final int fieldType;

    public TextChangeListener(Host host, int i) {
        this.host = host;
        this.fieldType = i;
    }

    @Override // app.binding2.TextViewBindings.AfterTextListener
    public final void afterTextChanged(Editable editable) {
        PaymentViewModel paymentViewModel;
        PaymentViewModel paymentViewModel2;
        PaymentViewModel paymentViewModel3;
        PaymentViewModel paymentViewModel4;
        Host listenerHost = this.host;
        int i = this.fieldType;
        // The host is cast straight to the form binding; any other Host implementation fails here
        // with a ClassCastException.
        DriverLicenseFormBinding driverLicenseFormBinding = (DriverLicenseFormBinding) listenerHost;
        // A null host throws a NullPointerException here, before any field is updated.
        Objects.requireNonNull(driverLicenseFormBinding);
        // Each field type writes the edited text into its own view-model input.
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    paymentViewModel4 = driverLicenseFormBinding.viewModel;
                    if (paymentViewModel4 != null) {
                        Intrinsics.checkNotNullParameter(editable, "text");
                        // For example, field type 3 with the text "90210" passes "90210" to
                        // zipInput.
                        HashCombiner.update(paymentViewModel4.zipInput, editable.toString());
                    }
                } else if (i == 4) {
                    paymentViewModel = driverLicenseFormBinding.viewModel;
                    if (paymentViewModel != null) {
                        Intrinsics.checkNotNullParameter(editable, "text");
                        HashCombiner.update(paymentViewModel.nameInput, editable.toString());
                    }
                }
                // Codes other than 1 to 4 reach this point without touching the view model.
                return;
            }
            paymentViewModel3 = driverLicenseFormBinding.viewModel;
            if (paymentViewModel3 != null) {
                Intrinsics.checkNotNullParameter(editable, "text");
                HashCombiner.update(paymentViewModel3.stateInput, editable.toString());
                return;
            }
            return;
        }
        paymentViewModel2 = driverLicenseFormBinding.viewModel;
        if (paymentViewModel2 != null) {
            Intrinsics.checkNotNullParameter(editable, "text");
            HashCombiner.update(paymentViewModel2.addressInput, editable.toString());
        }
    }

    /** Implemented by the binding that receives the text changes. */
    public interface Host {
    }
}
