/*
 * Rx Action that posts false to the view model's confirmEnabled, undoing EnableFlagConsumer;
 * postValue lets it run on any thread.
 */
package addressconfirm;

import io.reactivex.functions.Action;

public final class ClearFlagRunnable implements Action {
    public final AddressConfirmViewModel viewModel;

    @Override
    public final void run() {
        AddressConfirmViewModel model = this.viewModel;
        model.confirmEnabled.postValue(Boolean.FALSE);
    }

    public ClearFlagRunnable(AddressConfirmViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
