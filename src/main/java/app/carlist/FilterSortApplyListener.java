/*
 * Click handler that starts a car search sorted by year with the dialog's current filters,
 * delivering results to a FacetResponseHandler built from the fragment and the filter state.
 */
package app.carlist;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.explore_car.views.FilterSortFragmentDialog;
import com.welvolin.explore_car.views.FilterSortState;
import com.welvolin.explore_car.views.FilterState;

import explore.map.ExploreCarsViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class FilterSortApplyListener
        implements View.OnClickListener {
    public final FilterState state;
    public final FilterSortFragmentDialog fragment;

    public FilterSortApplyListener(FilterSortFragmentDialog fragment, FilterState state) {
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final void onClick(View view) {
        FilterSortFragmentDialog fragment = this.fragment;
        FilterState state = this.state;
        FilterSortFragmentDialog.Companion companion = FilterSortFragmentDialog.Companion;
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(state, "$state");
        // Both carListViewModel and filterSortState must be set on the fragment; if either is
        // missing an UninitializedPropertyAccessException is thrown and no search starts.
        ExploreCarsViewModel exploreCarsViewModel = fragment.carListViewModel;
        if (exploreCarsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("carListViewModel");
            throw null;
        }
        FilterSortState filterSortState = fragment.filterSortState;
        if (filterSortState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filterSortState");
            throw null;
        }
        FacetResponseHandler facetResponseHandler = new FacetResponseHandler(fragment, state);
        com.lanletor.location.GeoLoc geoLoc = exploreCarsViewModel.currentGeoLoc;
        // Falls back to the previous location when there is no current one; if both are null the
        // click does nothing more.
        if (geoLoc == null) {
            geoLoc = exploreCarsViewModel.previousGeoLoc;
        }
        if (geoLoc != null) {
            // The flag is posted as true before the search is issued; postValue delivers it to
            // observers on the main thread later, not at once.
            exploreCarsViewModel.isCarLoadError
                    .postValue(Boolean.valueOf(true));
            exploreCarsViewModel.useCase.searchCars(geoLoc, filterSortState, CarSortField.YEAR, facetResponseHandler);
        }
    }
}
