package app.license;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The selfie step's submit failed: its message goes to the view model's errorMessage. */
public final class SubmitErrorHandler extends Lambda implements Function1 {
    public final LicenseViewModel viewModel;

    public SubmitErrorHandler(LicenseViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object error) {
        viewModel.errorMessage.setValue(((Throwable) error).getMessage());
        return Unit.INSTANCE;
    }
}
