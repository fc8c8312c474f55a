/*
 * Counts how many verification steps a User has completed, using four user flags plus the
 * session's phone verification flag.
 */
package com.welvolin.profile;

import com.welvolin.usermanager.User;

import kotlin.jvm.internal.Intrinsics;

import androidx.arch.core.util.Function;

public final class VerificationCountMapper implements Function {
    public final ProfileViewModel viewModel;

    public VerificationCountMapper(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        ProfileViewModel viewModel = this.viewModel;
        User it = (User) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Each local holds the running total after one more flag is added. A flag counts only when
        // it equals TRUE, so a null user or a null flag adds 0.
        int totalDriverVerificationSteps = 0 + (it == null ? 0 : Intrinsics.areEqual(it.isDriverLicense(), Boolean.TRUE) ? 1 : 0);
        int isProfileImage = totalDriverVerificationSteps + (it == null ? 0 : Intrinsics.areEqual(it.isProfileImage(), Boolean.TRUE) ? 1 : 0);
        int isProofOfResidency = isProfileImage + (it == null ? 0 : Intrinsics.areEqual(it.isProofOfResidency(), Boolean.TRUE) ? 1 : 0);
        int isAldeNex = isProofOfResidency + (it == null ? 0 : Intrinsics.areEqual(it.isAldeNex(), Boolean.TRUE) ? 1 : 0);
        // Completed phone verification adds one step, so the total ranges 0 to 5.
        if (Intrinsics.areEqual(viewModel.userSession.phoneVerificationComplete, Boolean.TRUE)) {
            // Example: driver license and proof of residency set to TRUE, the other flags null or
            // false, and phone verification complete give 3.
            ++isAldeNex;
        }
        return Integer.valueOf(isAldeNex);
    }
}
