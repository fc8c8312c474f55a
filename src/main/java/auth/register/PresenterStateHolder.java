/*
 * A LinkClickMovement subclass that only carries a reference to the register view model.
 */
package auth.register;

import app.support3.LinkClickMovement;

public final class PresenterStateHolder extends LinkClickMovement {
    public final RegisterViewModel viewModel;

    public PresenterStateHolder(RegisterViewModel registerViewModel) {
        this.viewModel = registerViewModel;
    }
}
