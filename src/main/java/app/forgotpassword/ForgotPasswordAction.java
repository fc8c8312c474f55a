package app.forgotpassword;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import units.VoidResult;

/**
 * Binds forgotPassword() as a no-argument callback; the validity guard still applies.
 */
public final class ForgotPasswordAction extends Lambda implements Function0 {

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
