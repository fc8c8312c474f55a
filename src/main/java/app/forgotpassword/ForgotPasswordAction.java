/*
 * Adapts the view model's submit call to a no-argument Kotlin function; invoking it runs
 * forgotPassword and returns Unit.
 */
package app.forgotpassword;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ForgotPasswordAction extends Lambda implements Function0 {

    public final ForgotPasswordViewModel viewModel;

    @Override
    public final Object invoke() {
        viewModel.forgotPassword();
        return Unit.INSTANCE;
    }

    public ForgotPasswordAction(ForgotPasswordViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
