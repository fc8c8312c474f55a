package addressconfirm;

import ic0.a_2;

public final class ClearFlagRunnable implements a_2 {
    public final AddressConfirmViewModel viewModel;

    @Override
    public final void run() {
        AddressConfirmViewModel model = this.viewModel;
        // Disables confirm; it uses k rather than l, unlike the progress flag.
        model.confirmEnabled.k(Boolean.FALSE);
    }

    public ClearFlagRunnable(AddressConfirmViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
