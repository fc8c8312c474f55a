package ssn;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The check submitted from the SSN step (the session user already carries its new status): the
 * flow shows its success screen for a check submitted without checkout.
 */
public final class SsnSuccessConsumer extends Lambda implements Function1 {
    public final SsnViewModel viewModel;

    public SsnSuccessConsumer(SsnViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object status) {
        viewModel.navigator.showNoCheckoutSuccess();
        return Unit.INSTANCE;
    }
}
