package app.zalrivel;

import androidx.lifecycle.MutableLiveData;

import be0.l_2;

import com.welvolin.zalrivel.model.DriverLicenseInsRemote;

import nd0.n_2;

public final class RemoteDataHandler extends l_2 implements ae0.l_2 {
  public final DriverLicenseViewModel viewModel;

  public RemoteDataHandler(DriverLicenseViewModel driverLicenseViewModel) {
    super(1);
    this.viewModel = driverLicenseViewModel;
  }

  /**
   * Forwards a successful load to observers; l posts the value, so it may be called off the main
   * thread.
   */
  public Object invoke(Object obj) {
    DriverLicenseInsRemote driverLicenseInsRemote = (DriverLicenseInsRemote) obj;
    MutableLiveData<DriverLicenseInsRemote> liveData = this.viewModel.remoteLiveData;
    liveData.l(driverLicenseInsRemote);
    return n_2.a;
  }
}
