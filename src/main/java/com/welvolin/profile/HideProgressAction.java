/*
 * Posts FALSE to the view model's isChatbotOn flag when run as an RxJava Action.
 */
package com.welvolin.profile;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class HideProgressAction implements Action {
    public final ProfileViewModel viewModel;

    public HideProgressAction(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }

    @Override
    public final void run() {
        ProfileViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.isChatbotOn.postValue(Boolean.FALSE);
    }
}
