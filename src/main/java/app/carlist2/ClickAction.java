/*
 * Handles clicks for two screens, chosen by kind: a similar-car card and the filter-sort dialog.
 * For kind 0, owner is a SimilarCarsAdapter and payload the clicked CarInfo, and the navigator's
 * car selection is cleared and set to that car. For any other kind, owner is a
 * FilterSortFragmentDialog and payload a FilterState, and the dialog's view model reruns the car
 * search with the dialog's filter-sort state. Owner and payload are cast per kind, so a mismatched
 * pair throws ClassCastException on click.
 */
package app.carlist2;

import android.view.View;

import app.carlist.CarSortField;

import booking.BookingViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.explore_car.views.FilterSortFragmentDialog;
import com.welvolin.explore_car.views.FilterSortState;
import com.welvolin.explore_car.views.FilterState;
import com.lanletor.location.GeoLoc;

import explore.map.ExploreCarsViewModel;

import java.util.Objects;

public final class ClickAction implements View.OnClickListener {
    // 0: a similar car card was clicked; any other value: the filter dialog's action.
    public final int kind;

    public final Object owner;

    public final Object payload;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                SimilarCarsAdapter adapter = (SimilarCarsAdapter) this.owner;
                CarInfo carInfo = (CarInfo) this.payload;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(carInfo, "$carInfo");
                BookingViewModel navigator = adapter.navigator;
                Objects.requireNonNull(navigator);
                // Cleared first so the earlier selection is dropped before this car is selected.
                navigator.carSelection.clear();
                navigator.carSelection.select(carInfo);
                return;
            default:
                FilterSortFragmentDialog dialog = (FilterSortFragmentDialog) this.owner;
                FilterState state = (FilterState) this.payload;
                FilterSortFragmentDialog.Companion companion = FilterSortFragmentDialog.Companion;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(state, "$state");
                ExploreCarsViewModel viewModel = dialog.carListViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("carListViewModel");
                    // The helper always throws; throw null only ends the path for the compiler.
                    throw null;
                }
                FilterSortState filterSortState = dialog.filterSortState;
                if (filterSortState == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filterSortState");
                    throw null;
                }
                // Built before the location check, so it is created even when no search runs.
                com.facebook.appevents.codeless.ModelFacetsHandler callback = new com.facebook.appevents.codeless.ModelFacetsHandler(dialog, state);
                GeoLoc geoLoc = viewModel.currentGeoLoc;
                // Falls back to the last known location when no current one is set.
                if (geoLoc == null) {
                    geoLoc = viewModel.previousGeoLoc;
                }
                // With neither location set, no search starts and isLoading is left as it was.
                if (geoLoc != null) {
                    viewModel.isLoading.postValue(Boolean.TRUE);
                    viewModel.useCase.searchCars(geoLoc, filterSortState, CarSortField.MODEL, callback);
                }
                return;
        }
    }

    /**
     * Parameter order is owner, payload, kind, unlike the field order.
     */
    public ClickAction(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
}
