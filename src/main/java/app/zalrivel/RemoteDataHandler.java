/*
 * Success callback that publishes the fetched driver license model to the view model's live data.
 */
package app.zalrivel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import com.welvolin.zalrivel.model.DriverLicenseInsRemote;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemoteDataHandler extends Lambda implements Function1 {
  public final DriverLicenseViewModel viewModel;

  public RemoteDataHandler(DriverLicenseViewModel driverLicenseViewModel) {
    super(1);
    this.viewModel = driverLicenseViewModel;
  }

  public Object invoke(Object obj) {
    DriverLicenseInsRemote driverLicenseInsRemote = (DriverLicenseInsRemote) obj;
    MutableLiveData<DriverLicenseInsRemote> liveData = this.viewModel.remoteLiveData;
    // postValue works from any thread and delivers on the main thread. If several posts land
    // before delivery, observers get only the last one.
    liveData.postValue(driverLicenseInsRemote);
    return Unit.INSTANCE;
  }
}
