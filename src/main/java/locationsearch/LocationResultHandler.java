package locationsearch;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.lanletor.location.LocationResult;

import kotlin.Unit;

/**
 * Stores a device location result as the latest location and posts it as the address.
 */
public final class LocationResultHandler extends Lambda implements Function1 {
    public final LocationSearchViewModel viewModel;

    public LocationResultHandler(LocationSearchViewModel locationSearchViewModel) {
        super(1);
        this.viewModel = locationSearchViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        LocationResult locationResult = (LocationResult) obj;
        this.viewModel.address.setValue(locationResult);
        this.viewModel.lastLocation = locationResult;
        return Unit.INSTANCE;
    }
}
