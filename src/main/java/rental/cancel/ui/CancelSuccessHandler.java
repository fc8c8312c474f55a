package rental.cancel.ui;

import com.welvolin.rentals.cancel.model.CancelRentalSuccess;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Success callback that passes the loaded CancelRentalSuccess to successResult.
 */
public final class CancelSuccessHandler extends Lambda implements Function1 {
    public final CancelSuccessViewModel viewModel;

    public CancelSuccessHandler(CancelSuccessViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object it) {
        // Callers must pass a CancelRentalSuccess, or the cast throws ClassCastException.
        CancelRentalSuccess success = (CancelRentalSuccess) it;
        this.viewModel.successResult.l(success);
        return Unit.INSTANCE;
    }
}
