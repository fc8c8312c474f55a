package com.welvolin.profile;

import com.lanletor.hyrecarandroid.R;

import j3.a0_2;

import a0.a_2;

public final class PhoneErrorMapper implements a_2 {
    public final ProfileViewModel viewModel;

    public PhoneErrorMapper(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        ProfileViewModel viewModel = this.viewModel;
        String phoneNumber = (String) obj;
        a0_2.e(viewModel, "this$0");
        // A valid number yields an empty string, meaning no error shown.
        String errorReason = "";
        if (!viewModel.phoneValidator.isValid(phoneNumber)) {
            errorReason = viewModel.resources.getString(R.string.sign_up_phone_error);
            a0_2.d(errorReason, "resources.getString(com.welvolin.authentication.R.string.sign_up_phone_error)");
        }
        return errorReason;
    }
}
