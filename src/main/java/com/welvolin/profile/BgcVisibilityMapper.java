/*
 * Maps a User to a visibility code for the BGC element. The element shows only when none of the
 * four verification flags is set, phone verification is complete and the BGC status is not one of
 * two switch cases.
 */
package com.welvolin.profile;

import android.view.View;

import com.welvolin.usermanager.User;

import app.driver.DriverVerificationStatus;

import kotlin.jvm.internal.Intrinsics;

import androidx.arch.core.util.Function;

public final class BgcVisibilityMapper implements Function {
    public final ProfileViewModel viewModel;

    public BgcVisibilityMapper(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }

    // Returns a view visibility: 0 shows the view, 8 hides it.
    @Override
    public final Object apply(Object obj) {
        ProfileViewModel viewModel = this.viewModel;
        User user = (User) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        int visibility = View.VISIBLE;
        // A null user or a null flag counts as not set, so a null user still takes this branch
        // when phoneVerificationComplete is TRUE.
        if ((user == null ? true : !Intrinsics.areEqual(user.isDriverLicense(), Boolean.TRUE))
                && (user == null ? true : !Intrinsics.areEqual(user.isProfileImage(), Boolean.TRUE))
                && (user == null ? true : !Intrinsics.areEqual(user.isProofOfResidency(), Boolean.TRUE))
                && (user == null ? true : !Intrinsics.areEqual(user.isAldeNex(), Boolean.TRUE))
                && Intrinsics.areEqual(viewModel.userSession.phoneVerificationComplete, Boolean.TRUE)) {
            DriverVerificationStatus driverVerificationStatus = user == null ? null : user.getBgcVerification();
            // The switch-map turns the status ordinal into a case index, and a null status gives
            // -1, which leaves the view visible.
            int statusIndex = driverVerificationStatus == null ? -1 : ProfileViewModel.VerificationStatusMap.$SwitchMap$account$DriverVerificationStatus[driverVerificationStatus.ordinal()];
            if (statusIndex == 1 || statusIndex == 2) {
                visibility = View.GONE;
            }
        } else {
            // Example: a driver-license flag of TRUE gives 8 here whatever the BGC status is, and
            // so does an incomplete phone verification.
            visibility = View.GONE;
        }
        return visibility;
    }
}
