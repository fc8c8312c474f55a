/*
 * Records the received location as the view model's previousGeoLoc. It then fetches nearby cars
 * and the location name for the current location if one is set, and otherwise for the received
 * one.
 */
package explore.map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.lanletor.location.GeoLoc;

import kotlin.Unit;

public final class OnLocationUpdated extends Lambda<Unit> implements Function1<GeoLoc, Unit> {

    public final ExploreCarsViewModel viewModel;

    public OnLocationUpdated(ExploreCarsViewModel exploreCarsViewModel) {

        super(1);
        this.viewModel = exploreCarsViewModel;
    }

    @Override
    public final Unit invoke(GeoLoc geoLoc) {
        this.viewModel.previousGeoLoc = geoLoc;
        GeoLoc geoLoc2 = this.viewModel.currentGeoLoc != null ? this.viewModel.currentGeoLoc : geoLoc;
        // With both null, nothing is fetched, yet previousGeoLoc has still been set to null.
        if (geoLoc2 != null) {
            this.viewModel.fetchCarsNearLocation(geoLoc2);
            this.viewModel.fetchLocationName(geoLoc2);
        }
        return Unit.INSTANCE;
    }
}
