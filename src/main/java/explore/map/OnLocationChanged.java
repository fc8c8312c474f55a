/*
 * Forwards each received location to the view model's locationLiveData through postValue, which
 * accepts calls from any thread. A null location is posted as it is.
 */
package explore.map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.lanletor.location.GeoLoc;

import kotlin.Unit;

public final class OnLocationChanged extends Lambda implements Function1 {

    public final ExploreCarsViewModel2 viewModel;

    public OnLocationChanged(ExploreCarsViewModel2 exploreCarsViewModel2) {

        super(1);
        this.viewModel = exploreCarsViewModel2;
    }

    @Override
    public final Object invoke(Object obj) {
        GeoLoc geoLoc = (GeoLoc) obj;
        this.viewModel.locationLiveData.postValue(geoLoc);
        return Unit.INSTANCE;
    }
}
