package auth.register;

import android.text.method.LinkMovementMethod;

/**
 * State holder bound to the registration view model.
 */
public final class PresenterStateHolder extends LinkMovementMethod {
    public final RegisterViewModel viewModel;

    public PresenterStateHolder(RegisterViewModel registerViewModel) {
        this.viewModel = registerViewModel;
    }
}
