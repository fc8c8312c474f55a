/*
 * Applies LiveData values to fragments, with kind picking the handler. Kind 0 passes partner link
 * data to a static link-success handler, and kind 1 enables or disables the sign-up action button
 * from a Boolean. Every other kind shows a String as the zip code field error on the card entry
 * screen. The fragment is cast to the type its kind expects, so a mismatched pairing fails with
 * ClassCastException when the first value arrives.
 */
package app.listeners4;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.belsaro.ui.features.connection.success.LinkItemSuccessFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.welvolin.authentication.signup.SignUpInfoFragment;
import com.welvolin.payment.entercard.views.EnterCardFragment;

import extensions.ImageButtonHolderExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.model.PartnerLinkData;

import app.payment.databinding.DriverLicenseFormBinding;

import app.toolbar.views.ImageButtonHolder;

import app.ui.InputErrorsKt;

// One observer shared by several fragments; kind selects the handler.
public final class FragmentLiveDataObserver implements Observer {
    public final int kind;
    public final Fragment fragment;

    public FragmentLiveDataObserver(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            // Reached by any kind other than 0 and 1; a binding that is still unset throws with
            // its field name rather than dropping the error.
            default: {
                EnterCardFragment enterCardFragment = (EnterCardFragment) this.fragment;
                String error = (String) object;
                DriverLicenseFormBinding binding = enterCardFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextInputLayout layout = binding.zipTextInputLayout;
                InputErrorsKt.showError(layout, error);
                return;
            }
            case 1: {
                SignUpInfoFragment signUpInfoFragment = (SignUpInfoFragment) this.fragment;
                Boolean isNextable = (Boolean) object;
                ImageButtonHolder host = signUpInfoFragment.getActionButtonProvider();
                // The Boolean is handed over unboxed, so its null handling rests with setEnabled.
                ImageButtonHolderExtensionsKt.setEnabled(host, isNextable);
                return;
            }
            // Kind 0 falls out of the switch to the call below, which expects PartnerLinkData
            // values.
            case 0:
        }
        LinkItemSuccessFragment.a((LinkItemSuccessFragment) this.fragment, (PartnerLinkData) object);
    }
}
