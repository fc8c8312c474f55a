package com.welvolin.profile;

import j3.a0_2;

public final class HideProgressAction implements ic0.a_2 {
    public final ProfileViewModel viewModel;

    public HideProgressAction(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }

    @Override
    public final void run() {
        ProfileViewModel viewModel = this.viewModel;
        a0_2.e(viewModel, "this$0");
        // Switches off isChatbotOn only; other flags are untouched.
        viewModel.isChatbotOn.l(Boolean.FALSE);
    }
}
