package cardetail;

import com.lanletor.location.GeoLoc;

import function.BroadcastFunction;

import lambda.LambdaBase;

import lang.Unit;

/**
 * Publishes the received location to the view model's location data.
 */
public final class LocationHandler extends LambdaBase implements BroadcastFunction {
    public final CarDetailViewModel viewModel;

    public LocationHandler(CarDetailViewModel carDetailViewModel) {
        super(1);
        this.viewModel = carDetailViewModel;
    }

    @Override // function.BroadcastFunction
    public final Object invoke(Object obj) {
        this.viewModel.location.l((GeoLoc) obj);
        return Unit.INSTANCE;
    }
}
