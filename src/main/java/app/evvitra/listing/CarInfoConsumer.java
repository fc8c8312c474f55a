package app.evvitra.listing;

import runtime.LambdaBase;

import com.welvolin.explore_car.data.models.CarInfo;

import functions.BroadcastFunction;

import core.Unit;

public final class CarInfoConsumer extends LambdaBase implements BroadcastFunction {
  public final InsuranceViewModel viewModel;

  public CarInfoConsumer(InsuranceViewModel insuranceViewModel) {
    super(1);
    viewModel = insuranceViewModel;
  }

  @Override
  public final Object invoke(Object obj) {
    viewModel.carInfoLiveData.l((CarInfo) obj);
    return Unit.INSTANCE;
  }
}
