package app.license;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The selfie step's submit failed: the background check's submit error handler
 * (app.bgc2.SubmitErrorHandler) opens the eligibility screen of the service's code.
 */
public final class SubmitErrorHandler extends Lambda implements Function1 {
    public final LicenseViewModel viewModel;

    public SubmitErrorHandler(LicenseViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object error) {
        new app.bgc2.SubmitErrorHandler(viewModel).invoke((Throwable) error);
        return Unit.INSTANCE;
    }
}
