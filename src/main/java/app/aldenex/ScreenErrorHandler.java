package app.aldenex;

import be0.l_2;

import com.welvolin.zalrivel.model.DrivingHisInsRemote;

import nd0.n_2;

import auth.register.PaymentSourceLabelMapper;

/**
 * On load failure, logs the error and posts an all-default model so the screen still renders.
 */
public final class ScreenErrorHandler extends l_2 implements ae0.l_2 {
    public final ResubmitViewModel viewModel;

    public ScreenErrorHandler(ResubmitViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        PaymentSourceLabelMapper.logError(it, "it", "Screen data");
        // The mask 63 sets all six low bits, so every field takes its default value.
        this.viewModel.remoteData.l(new DrivingHisInsRemote(null, null, null, null, null, null, 63, null));
        n_2 unit = n_2.a;
        return unit;
    }
}
