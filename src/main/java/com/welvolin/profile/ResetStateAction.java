package com.welvolin.profile;

import j3.a0_2;

public final class ResetStateAction implements ic0.a_2 {
    public final ProfileViewModel viewModel;

    public ResetStateAction(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }

    @Override
    public final void run() {
        ProfileViewModel viewModel = this.viewModel;
        a0_2.e(viewModel, "this$0");
        // Clears both in-app and loading flags together.
        Boolean bool = Boolean.FALSE;
        viewModel.isInAppOn.l(bool);
        viewModel.isLoading.l(bool);
    }
}
