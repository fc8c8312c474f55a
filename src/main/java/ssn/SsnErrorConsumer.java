package ssn;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The submit from the SSN step failed: its message goes to the view model's errorMessage. */
public final class SsnErrorConsumer extends Lambda implements Function1 {
    public final SsnViewModel viewModel;

    public SsnErrorConsumer(SsnViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object error) {
        viewModel.errorMessage.setValue(((Throwable) error).getMessage());
        return Unit.INSTANCE;
    }
}
