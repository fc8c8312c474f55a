package rental.cancel.ui;

import app.logging.WatchDefaults;

import com.welvolin.rentals.cancel.model.CancelRentalRemote;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Error callback for the cancel-screen load. It logs the failure and posts an empty result, so
 * observers still get a value.
 */
public final class CancelRemoteErrorHandler extends Lambda implements Function1 {
    public final RentalCancelViewModel viewModel;

    public CancelRemoteErrorHandler(RentalCancelViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object error) {
        WatchDefaults.logError((Throwable) error, "it", "Screen data");
        // An empty CancelRentalRemote stands in for the failed response.
        this.viewModel.cancelResult.l(new CancelRentalRemote());
        return Unit.INSTANCE;
    }
}
