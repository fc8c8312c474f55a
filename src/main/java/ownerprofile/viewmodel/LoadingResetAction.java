/*
 * An RxJava action that turns the view model's loading flag off; the owner fetch registers it with
 * doFinally, so it runs after success, error or disposal.
 */
package ownerprofile.viewmodel;

import io.reactivex.functions.Action;

public final class LoadingResetAction implements Action {
    public final OwnerProfileViewModel viewModel;

    @Override
    public final void run() {
        OwnerProfileViewModel viewModel = this.viewModel;
        viewModel.loading.postValue(Boolean.FALSE);
    }

    public LoadingResetAction(OwnerProfileViewModel ownerProfileViewModel) {
        this.viewModel = ownerProfileViewModel;
    }
}
