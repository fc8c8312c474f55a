/*
 * Failure callback that logs the throwable through PaymentSourceLabelMapper and then posts a fresh
 * model, so the screen still receives a value.
 */
package app.zalrivel;

import kotlin.jvm.internal.Lambda;

import com.welvolin.zalrivel.model.DriverLicenseInsRemote;

import auth.register.PaymentSourceLabelMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScreenErrorHandler extends Lambda implements Function1 {
  public final DriverLicenseViewModel viewModel;

  public ScreenErrorHandler(DriverLicenseViewModel driverLicenseViewModel) {
    super(1);
    this.viewModel = driverLicenseViewModel;
  }

  public Object invoke(Object obj) {
    PaymentSourceLabelMapper.logError((Throwable) obj, "it", "Screen data");
    // Publishes a model built entirely from defaults.
    this.viewModel.remoteLiveData.postValue(new DriverLicenseInsRemote());
    // Returns Unit, as the Kotlin function type expects.
    return Unit.INSTANCE;
  }
}
