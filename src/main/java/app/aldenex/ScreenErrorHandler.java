/*
 * Error callback for screen-data loading. It logs the Throwable, then posts a default-constructed
 * DrivingHisInsRemote to remoteData, so observers still receive a value after a failure instead of
 * waiting.
 */
package app.aldenex;

import kotlin.jvm.internal.Lambda;

import com.welvolin.zalrivel.model.DrivingHisInsRemote;

import kotlin.Unit;

import auth.register.PaymentSourceLabelMapper;
import kotlin.jvm.functions.Function1;

public final class ScreenErrorHandler extends Lambda implements Function1 {
    public final ResubmitViewModel viewModel;

    public ScreenErrorHandler(ResubmitViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        PaymentSourceLabelMapper.logError(it, "it", "Screen data");
        this.viewModel.remoteData.postValue(new DrivingHisInsRemote());
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
