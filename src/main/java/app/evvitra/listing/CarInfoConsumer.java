/*
 * Receives each CarInfo the car fetch emits and posts it into the view model's carInfoLiveData, so
 * every label mapped from that LiveData updates; it returns Unit as a Kotlin Function1.
 */
package app.evvitra.listing;

import kotlin.jvm.internal.Lambda;

import com.welvolin.explore_car.data.models.CarInfo;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class CarInfoConsumer extends Lambda implements Function1 {
  public final InsuranceViewModel viewModel;

  public CarInfoConsumer(InsuranceViewModel insuranceViewModel) {
    super(1);
    viewModel = insuranceViewModel;
  }

  @Override
  public final Object invoke(Object obj) {
    viewModel.carInfoLiveData.postValue((CarInfo) obj);
    return Unit.INSTANCE;
  }
}
