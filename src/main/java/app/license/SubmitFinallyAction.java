package app.license;

import io.reactivex.functions.Action;

/** The selfie step's submit ended, either way: the screen stops showing it is submitting. */
public final class SubmitFinallyAction implements Action {
    public final LicenseViewModel viewModel;

    public SubmitFinallyAction(LicenseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        viewModel.isSubmitting.setValue(Boolean.FALSE);
    }
}
