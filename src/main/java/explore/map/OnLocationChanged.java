package explore.map;

import functions.BroadcastFunction;

import runtime.LambdaBase;

import com.lanletor.location.GeoLoc;

import base.Unit;

/**
 * Passes each location, null included, straight into locationLiveData, with no filtering and no
 * fetch.
 */
public final class OnLocationChanged extends LambdaBase implements BroadcastFunction {

    public final ExploreCarsViewModel2 viewModel;

    public OnLocationChanged(ExploreCarsViewModel2 exploreCarsViewModel2) {

        super(1);
        this.viewModel = exploreCarsViewModel2;
    }

    @Override
    public final Object invoke(Object obj) {
        GeoLoc geoLoc = (GeoLoc) obj;
        this.viewModel.locationLiveData.k(geoLoc);
        return Unit.INSTANCE;
    }
}
