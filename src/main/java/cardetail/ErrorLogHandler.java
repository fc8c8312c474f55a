/*
 * Error callback for the car load. A NullCarException marks the car unavailable, and every error,
 * of that type or not, is written to the Android error log under the tag ERROR.
 */
package cardetail;

import android.util.Log;

import com.welvolin.booking_flow.data.remote.NullCarException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ErrorLogHandler extends Lambda implements Function1 {
    public final CarDetailViewModel viewModel;

    public ErrorLogHandler(CarDetailViewModel carDetailViewModel) {
        super(1);
        this.viewModel = carDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        // Other error types leave isAvailable untouched.
        if (it instanceof NullCarException) {
            this.viewModel.isAvailable.postValue(Boolean.FALSE);
        }
        Log.e("ERROR", it.toString());
        return Unit.INSTANCE;
    }
}
