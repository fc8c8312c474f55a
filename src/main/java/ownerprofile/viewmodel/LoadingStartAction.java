/*
 * An RxJava consumer registered with doOnSubscribe in the owner fetch; it switches the loading
 * flag on when the subscription starts and ignores the disposable it receives.
 */
package ownerprofile.viewmodel;

import io.reactivex.functions.Consumer;

public final class LoadingStartAction implements Consumer {
    public final OwnerProfileViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        OwnerProfileViewModel viewModel = this.viewModel;
        viewModel.loading.postValue(Boolean.TRUE);
    }

    public LoadingStartAction(OwnerProfileViewModel ownerProfileViewModel) {
        this.viewModel = ownerProfileViewModel;
    }
}
