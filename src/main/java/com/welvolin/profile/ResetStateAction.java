/*
 * Posts FALSE to both the isInAppOn and isLoading flags on the profile view model when run as an
 * RxJava Action. This undoes the TRUE that ShowSuccessConsumer posts to isInAppOn.
 */
package com.welvolin.profile;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class ResetStateAction implements Action {
    public final ProfileViewModel viewModel;

    public ResetStateAction(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }

    @Override
    public final void run() {
        ProfileViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Boolean bool = Boolean.FALSE;
        viewModel.isInAppOn.postValue(bool);
        viewModel.isLoading.postValue(bool);
    }
}
