/*
 * Success callback that forwards the received CancelRentalSuccess to the view model's
 * successResult.
 */
package rental.cancel.ui;

import com.welvolin.rentals.cancel.model.CancelRentalSuccess;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CancelSuccessHandler extends Lambda<Unit> implements Function1<CancelRentalSuccess, Unit> {
    public final CancelSuccessViewModel viewModel;

    public CancelSuccessHandler(CancelSuccessViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(CancelRentalSuccess success) {
        // postValue hands the value to the main thread, so this may be called from a background
        // thread; several posts before delivery keep only the last.
        this.viewModel.successResult.postValue(success);
        return Unit.INSTANCE;
    }
}
