/*
 * Rx Consumer that ignores its argument and posts true to confirmEnabled; ClearFlagRunnable posts
 * the matching false. postValue allows calls from background threads.
 */
package addressconfirm;

import io.reactivex.functions.Consumer;

public final class EnableFlagConsumer implements Consumer {
    public final AddressConfirmViewModel viewModel;

    @Override
    public final void accept(Object it) {
        AddressConfirmViewModel model = this.viewModel;
        model.confirmEnabled.postValue(Boolean.TRUE);
    }

    public EnableFlagConsumer(AddressConfirmViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
