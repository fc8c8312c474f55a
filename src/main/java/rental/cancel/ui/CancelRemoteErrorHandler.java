/*
 * Error callback that logs the Throwable under the "Screen data" tag and posts a newly constructed
 * CancelRentalRemote to cancelResult, so its observers still receive a value.
 */
package rental.cancel.ui;

import android.util.Log;

import com.welvolin.rentals.cancel.model.CancelRentalRemote;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CancelRemoteErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final RentalCancelViewModel viewModel;

    public CancelRemoteErrorHandler(RentalCancelViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Throwable error) {
        Log.e("Screen data", error.toString());
        // postValue hands the value to the main thread, so this handler may run on a background
        // thread.
        this.viewModel.cancelResult.postValue(new CancelRentalRemote());
        return Unit.INSTANCE;
    }
}
