/*
 * Maps a phone number string to an error message for the profile form, using the view model's
 * phone validator and resources.
 */
package com.welvolin.profile;

import com.lanletor.hyrecarandroid.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.arch.core.util.Function;

public final class PhoneErrorMapper implements Function {
    public final ProfileViewModel viewModel;

    public PhoneErrorMapper(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        ProfileViewModel viewModel = this.viewModel;
        String phoneNumber = (String) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // An empty string means no error, so a valid number clears any earlier message. Only
        // invalid input gets the localized phone error text.
        String errorReason = "";
        if (!viewModel.phoneValidator.isValid(phoneNumber)) {
            errorReason = viewModel.resources.getString(R.string.sign_up_phone_error);
            Intrinsics.checkNotNullExpressionValue(errorReason, "resources.getString(com.welvolin.authentication.R.string.sign_up_phone_error)");
        }
        return errorReason;
    }
}
