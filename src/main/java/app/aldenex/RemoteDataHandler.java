package app.aldenex;

import be0.l_2;

import com.welvolin.zalrivel.model.DrivingHisInsRemote;

import nd0.n_2;

/**
 * Posts successfully loaded data to the screen's observable.
 */
public final class RemoteDataHandler extends l_2 implements ae0.l_2 {
    public final ResubmitViewModel viewModel;

    public RemoteDataHandler(ResubmitViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        DrivingHisInsRemote it = (DrivingHisInsRemote) obj;
        // Posting with l() hands the value to observers on the main thread.
        this.viewModel.remoteData.l(it);
        n_2 unit = n_2.a;
        return unit;
    }
}
