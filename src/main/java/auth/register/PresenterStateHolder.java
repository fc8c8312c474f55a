package auth.register;

import common.StateHolder;

/**
 * State holder bound to the registration view model.
 */
public final class PresenterStateHolder extends StateHolder {
    public final RegisterViewModel viewModel;

    public PresenterStateHolder(RegisterViewModel registerViewModel) {
        this.viewModel = registerViewModel;
    }
}
