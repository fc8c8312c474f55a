package app.license;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The selfie step's submit succeeded: its answer goes to the view model's submitted. */
public final class SubmitSuccessHandler extends Lambda implements Function1 {
    public final LicenseViewModel viewModel;

    public SubmitSuccessHandler(LicenseViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object result) {
        viewModel.submitted.setValue((String) result);
        return Unit.INSTANCE;
    }
}
