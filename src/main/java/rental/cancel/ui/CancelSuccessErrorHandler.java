/*
 * Error callback that logs the Throwable under the "Screen data" tag and posts a newly constructed
 * CancelRentalSuccess to successResult, so its observers still receive a value.
 */
package rental.cancel.ui;

import android.util.Log;

import com.welvolin.rentals.cancel.model.CancelRentalSuccess;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CancelSuccessErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final CancelSuccessViewModel viewModel;

    public CancelSuccessErrorHandler(CancelSuccessViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Throwable error) {
        Log.e("Screen data", error.toString());
        this.viewModel.successResult.postValue(new CancelRentalSuccess());
        return Unit.INSTANCE;
    }
}
