package app.forgotpassword;

import functions.NoArgFunction;

import lambdas.LambdaBase;

import units.VoidResult;

/**
 * Binds forgotPassword() as a no-argument callback; the validity guard still applies.
 */
public final class ForgotPasswordAction extends LambdaBase implements NoArgFunction {

    public final ForgotPasswordViewModel viewModel;

    @Override
    public final Object invoke() {
        viewModel.forgotPassword();
        return VoidResult.INSTANCE;
    }

    public ForgotPasswordAction(ForgotPasswordViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
