/*
 * Stores a new filter/sort state on the view model and, when any location is known, fetches nearby
 * cars again.
 */
package explore.map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import com.welvolin.explore_car.views.FilterSortState;
import com.lanletor.location.GeoLoc;

import kotlin.Unit;

public final class OnFilterSortChanged extends Lambda implements Function1 {

    public final ExploreCarsViewModel viewModel;

    public OnFilterSortChanged(ExploreCarsViewModel exploreCarsViewModel) {

        super(1);
        this.viewModel = exploreCarsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        FilterSortState filterSortState = (FilterSortState) obj;
        Intrinsics.checkNotNullParameter(filterSortState, "it");
        this.viewModel.filterSortState = filterSortState;
        // The current location wins and previousGeoLoc is the fallback. With both null, neither
        // the fetch nor onFilterApplied runs.
        GeoLoc geoLoc = this.viewModel.currentGeoLoc != null ? this.viewModel.currentGeoLoc : this.viewModel.previousGeoLoc;
        if (geoLoc != null) {
            this.viewModel.fetchCarsNearLocation(geoLoc);
            this.viewModel.loadingController.onFilterApplied();
        }
        // Runs whether or not a fetch started, and after onFilterApplied when one did.
        this.viewModel.loadingController.onFilterSortChanged();
        return Unit.INSTANCE;
    }
}
