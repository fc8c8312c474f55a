package app.license;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/** The selfie step's submit started: the screen shows it is submitting. */
public final class SubmitSubscribeAction implements Consumer<Disposable> {
    public final LicenseViewModel viewModel;

    public SubmitSubscribeAction(LicenseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Disposable disposable) {
        viewModel.isSubmitting.setValue(Boolean.TRUE);
    }
}
