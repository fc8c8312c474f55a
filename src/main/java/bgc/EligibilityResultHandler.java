package bgc;

import eligibility.DriverViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The intro's eligibility check succeeded (failures throw an EligibilityException and reach
 * eligibility.EligibilityErrorHandler): the flow moves on to its next step.
 */
public final class EligibilityResultHandler extends Lambda implements Function1 {
    public final DriverViewModel viewModel;

    public EligibilityResultHandler(DriverViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object eligible) {
        viewModel.navigator.showCameraPermission();
        return Unit.INSTANCE;
    }
}
