package app.zalrivel;

import be0.l_2;

import com.welvolin.zalrivel.model.DriverLicenseInsRemote;

import auth.register.PaymentSourceLabelMapper;

import nd0.n_2;

public final class ScreenErrorHandler extends l_2 implements ae0.l_2 {
  public final DriverLicenseViewModel viewModel;

  public ScreenErrorHandler(DriverLicenseViewModel driverLicenseViewModel) {
    super(1);
    this.viewModel = driverLicenseViewModel;
  }

  /**
   * On a failed load the screen still receives a model, so observers render defaults instead of
   * waiting.
   */
  public Object invoke(Object obj) {
    PaymentSourceLabelMapper.logError((Throwable) obj, "it", "Screen data");
    // Publishes a model built entirely from defaults.
    this.viewModel.remoteLiveData.l(new DriverLicenseInsRemote(null, null, null, null, null, 31, null));
    return n_2.a;
  }
}
