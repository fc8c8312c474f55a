package cardetail;

import function.BroadcastFunction;

import java.util.List;

import lambda.LambdaBase;

import lang.Unit;

/**
 * Publishes the similar cars list received from the request to the view model's list data.
 */
public final class SimilarCarsHandler extends LambdaBase implements BroadcastFunction {
    public final CarDetailViewModel viewModel;

    public SimilarCarsHandler(CarDetailViewModel carDetailViewModel) {
        super(1);
        this.viewModel = carDetailViewModel;
    }

    @Override // function.BroadcastFunction
    public final Object invoke(Object obj) {
        this.viewModel.similarCars.k((List) obj);
        return Unit.INSTANCE;
    }
}
