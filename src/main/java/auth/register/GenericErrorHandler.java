package auth.register;

import common.ErrorMessageResolver;

/**
 * Shows the resolved error message to the user, with no analytics or navigation.
 */
public final class GenericErrorHandler extends be0.l_2 implements ae0.l_2 {
    public final RegisterViewModel viewModel;

    public GenericErrorHandler(RegisterViewModel registerViewModel) {
        super(1);
        this.viewModel = registerViewModel;
    }

    @Override
    public final Object invoke(Object th) {
        Throwable throwable = (Throwable) th;
        j3.a0_2.e(throwable, "throwable");
        String errorMessage = ErrorMessageResolver.getErrorMessage(throwable, this.viewModel.resources);
        this.viewModel.preferences.showError(errorMessage);
        return nd0.n_2.a;
    }
}
