package rental.cancel.ui;

import app.logging.WatchDefaults;

import com.welvolin.rentals.cancel.model.CancelRentalSuccess;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Error callback for the success-screen load. It logs the failure and posts an empty
 * CancelRentalSuccess.
 */
public final class CancelSuccessErrorHandler extends Lambda implements Function1 {
    public final CancelSuccessViewModel viewModel;

    public CancelSuccessErrorHandler(CancelSuccessViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object error) {
        // Keep the log step before posting the fallback value.
        WatchDefaults.logError((Throwable) error, "it", "Screen data");
        this.viewModel.successResult.l(new CancelRentalSuccess());
        return Unit.INSTANCE;
    }
}
