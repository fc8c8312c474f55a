package rental.cancel.ui;

import com.welvolin.rentals.cancel.model.CancelRentalRemote;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Success callback that forwards the loaded CancelRentalRemote to cancelResult.
 */
public final class CancelRemoteHandler extends Lambda implements Function1 {
    public final RentalCancelViewModel viewModel;

    public CancelRemoteHandler(RentalCancelViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object it) {
        this.viewModel.cancelResult.l((CancelRentalRemote) it);
        return Unit.INSTANCE;
    }
}
