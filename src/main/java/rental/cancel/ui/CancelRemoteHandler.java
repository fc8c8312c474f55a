/*
 * Success callback that stores the received CancelRentalRemote in the view model's cancelResult.
 */
package rental.cancel.ui;

import com.welvolin.rentals.cancel.model.CancelRentalRemote;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CancelRemoteHandler extends Lambda<Unit> implements Function1<CancelRentalRemote, Unit> {
    public final RentalCancelViewModel viewModel;

    public CancelRemoteHandler(RentalCancelViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(CancelRentalRemote it) {
        // setValue must run on the main thread and notifies observers at once, unlike the
        // postValue used by the error handler.
        this.viewModel.cancelResult.setValue(it);
        return Unit.INSTANCE;
    }
}
