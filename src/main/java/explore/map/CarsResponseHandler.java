package explore.map;

import com.welvolin.explore_car.data.models.CarsResponse;

/**
 * Forwards each cars response to the view model's subject so downstream subscribers process it.
 */
public final class CarsResponseHandler extends be0.l_2 implements ae0.l_2 {

  public final ExploreCarsViewModel viewModel;

  @Override
  public final Object invoke(Object obj) {
    CarsResponse carResponse = (CarsResponse) obj;
    viewModel.carResponseSubject.b(carResponse);
    return nd0.n_2.a;
  }

  public CarsResponseHandler(ExploreCarsViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }
}
