/*
 * Reports a failed social login: it turns the throwable into a message using the view model's
 * resources, shows it as an error toast and records it with analytics.
 */
package auth2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.support3.ErrorMessages;

/**
 * Shows and tracks the error of a failed social login.
 */
public final class LoginErrorHandler extends Lambda implements Function1 {

    public final AuthViewModel viewModel;

    @Override
    public final Object invoke(Object val) {
        Throwable error = (Throwable) val;
        // A null argument passes the cast and is rejected by this check.
        Intrinsics.checkNotNullParameter(error, "throwable");
        String errorMessage = ErrorMessages.getErrorMessage(
                error,
                viewModel.resources
        );

        viewModel.toast.showError(errorMessage);
        viewModel.authAnalytics.socialLoginFailed(errorMessage);
        return Unit.INSTANCE;
    }

    public LoginErrorHandler(AuthViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
