/*
 * Success callback for the similar cars request. It posts the received list to similarCars,
 * replacing the empty list the view model starts with, so observers see the new list on the main
 * thread.
 */
package cardetail;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SimilarCarsHandler extends Lambda implements Function1 {
    public final CarDetailViewModel viewModel;

    public SimilarCarsHandler(CarDetailViewModel carDetailViewModel) {
        super(1);
        this.viewModel = carDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.viewModel.similarCars.postValue((List) obj);
        return Unit.INSTANCE;
    }
}
