/*
 * Success callback for a location request. It posts the received GeoLoc to the view model's
 * location field, which is separate from carLocation, the field set when the car's own address is
 * looked up.
 */
package cardetail;

import com.lanletor.location.GeoLoc;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class LocationHandler extends Lambda implements Function1 {
    public final CarDetailViewModel viewModel;

    public LocationHandler(CarDetailViewModel carDetailViewModel) {
        super(1);
        this.viewModel = carDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.viewModel.location.postValue((GeoLoc) obj);
        return Unit.INSTANCE;
    }
}
