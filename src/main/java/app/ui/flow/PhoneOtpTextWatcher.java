/*
 * Watches the one-time-code input and runs after each edit. It enables the action button only when
 * the text is four characters long; at that length it also stores the text as the view model's
 * code and asks the view model to submit. The other two TextWatcher callbacks do nothing.
 */
package app.ui.flow;

import android.text.Editable;
import android.text.TextWatcher;

import com.welvolin.authentication.phoneverif.FragmentPhoneOTP;

import kotlin.jvm.internal.Intrinsics;

import app.binding.BindingAdapters;

public final class PhoneOtpTextWatcher implements TextWatcher {
    public final FragmentPhoneOTP otpFragment;
    public final PhoneVerificationViewModel viewModel;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public PhoneOtpTextWatcher(FragmentPhoneOTP fragmentPhoneOTP, PhoneVerificationViewModel phoneVerificationViewModel) {
        this.otpFragment = fragmentPhoneOTP;
        this.viewModel = phoneVerificationViewModel;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The code is submitted as soon as all four digits are entered.
        BindingAdapters.setButtonEnabled(this.otpFragment.actionButton().getImageButton(), (editable != null ? editable.length() : 0) == 4);
        // A null editable counts as length 0. Every edit that leaves exactly four characters
        // submits again: deleting the last digit and retyping it submits once more.
        if ((editable != null ? editable.length() : 0) == 4) {
            PhoneVerificationViewModel phoneVerificationViewModel = this.viewModel;
            String code = editable.toString();
            Intrinsics.checkNotNullParameter(code, "<set-?>");
            phoneVerificationViewModel.setCode(code);
            phoneVerificationViewModel = this.viewModel;
            phoneVerificationViewModel.submitCode();
        }
    }
}
