package com.welvolin.profile;

import j3.a0_2;

public final class ShowSuccessConsumer implements ic0.e_2 {
    public final ProfileViewModel viewModel;

    public ShowSuccessConsumer(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }

    @Override
    public final void accept(Object obj) {
        ProfileViewModel viewModel = this.viewModel;
        gc0.b_2 disposable = (gc0.b_2) obj;
        a0_2.e(viewModel, "this$0");
        // Runs on subscription and sets isInAppOn true.
        viewModel.isInAppOn.l(Boolean.TRUE);
    }
}
