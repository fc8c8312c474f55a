/*
 * Forwards each CarsResponse it is called with into the view model's carResponseSubject. The
 * response reaches that subject's subscribers rather than being processed here. Returns Unit.
 */
package explore.map;

import com.welvolin.explore_car.data.models.CarsResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CarsResponseHandler extends Lambda implements Function1 {

  public final ExploreCarsViewModel viewModel;

  @Override
  public final Object invoke(Object obj) {
    CarsResponse carResponse = (CarsResponse) obj;
    viewModel.carResponseSubject.onNext(carResponse);
    return Unit.INSTANCE;
  }

  public CarsResponseHandler(ExploreCarsViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }
}
