/*
 * Callback that publishes a loaded driving-history response to the view model's remoteData.
 * postValue may be called off the main thread, and observers get the value later on the main
 * thread. If several values are posted before then, only the last is delivered.
 */
package app.aldenex;

import kotlin.jvm.internal.Lambda;

import com.welvolin.zalrivel.model.DrivingHisInsRemote;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemoteDataHandler extends Lambda implements Function1 {
    public final ResubmitViewModel viewModel;

    public RemoteDataHandler(ResubmitViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        DrivingHisInsRemote it = (DrivingHisInsRemote) obj;
        this.viewModel.remoteData.postValue(it);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
