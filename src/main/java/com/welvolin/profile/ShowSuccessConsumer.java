/*
 * Posts TRUE to isInAppOn on the profile view model when accepted. The argument must be an RxJava
 * Disposable, or the cast fails.
 */
package com.welvolin.profile;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ShowSuccessConsumer implements Consumer {
    public final ProfileViewModel viewModel;

    public ShowSuccessConsumer(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }

    @Override
    public final void accept(Object obj) {
        ProfileViewModel viewModel = this.viewModel;
        Disposable disposable = (Disposable) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.isInAppOn.postValue(Boolean.TRUE);
    }
}
