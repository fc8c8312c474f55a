/*
 * Clears the view model's loading flag. It is used as the doFinally step, so it runs after
 * success, error or disposal.
 */
package app.forgotpassword;

import io.reactivex.functions.Action;

public final class HideLoadingAction implements Action {

    public final ForgotPasswordViewModel viewModel;

    public HideLoadingAction(ForgotPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        viewModel.isLoading.setValue(Boolean.FALSE);
    }
}
