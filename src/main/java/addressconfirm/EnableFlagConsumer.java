package addressconfirm;

import ic0.e_2;

public final class EnableFlagConsumer implements e_2 {
    public final AddressConfirmViewModel viewModel;

    @Override
    public final void accept(Object it) {
        AddressConfirmViewModel model = this.viewModel;
        // Re-enables confirm; paired with ClearFlagRunnable, which sets the same flag back to
        // false.
        model.confirmEnabled.k(Boolean.TRUE);
    }

    public EnableFlagConsumer(AddressConfirmViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
