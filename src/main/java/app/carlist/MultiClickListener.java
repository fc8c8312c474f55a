/*
 * Click handler that runs one of two actions picked by kind at construction: kind 0 starts a car
 * search sorted by make for a filter dialog, and any other kind passes a bank item's index to a
 * callback. target and payload are plain Object, so their types must match kind or the casts in
 * onClick throw ClassCastException.
 */
package app.carlist;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.explore_car.views.FilterSortFragmentDialog;
import com.welvolin.explore_car.views.FilterSortState;
import com.welvolin.explore_car.views.FilterState;

import app.callbacks.DocumentLoader;
import app.ui.allocation.BankDivisionAdapter;
import app.bankvalues.BankValue;
import explore.map.ExploreCarsViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MultiClickListener implements View.OnClickListener {
    public final Object target;

    public MultiClickListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                FilterSortFragmentDialog fragment = (FilterSortFragmentDialog) this.target;
                FilterState state = (FilterState) this.payload;
                FilterSortFragmentDialog.Companion companion = FilterSortFragmentDialog.Companion;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(state, "$state");
                // A missing carListViewModel or filterSortState throws
                // UninitializedPropertyAccessException; the view model is checked first, then the
                // filter state in the else branch below.
                ExploreCarsViewModel exploreCarsViewModel = fragment.carListViewModel;
                if (exploreCarsViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("carListViewModel");
                    throw null;
                }
                FilterSortState filterSortState = fragment.filterSortState;
                if (filterSortState != null) {
                    // Search results go to a DocumentLoader built from the fragment and the filter
                    // state.
                    DocumentLoader documentLoader = new DocumentLoader(fragment, state);
                    // The current location is used if present, otherwise the previous one; with
                    // neither, the search is skipped.
                    com.lanletor.location.GeoLoc geoLoc = exploreCarsViewModel.currentGeoLoc;
                    if (geoLoc == null) {
                        geoLoc = exploreCarsViewModel.previousGeoLoc;
                    }
                    if (geoLoc != null) {
                        exploreCarsViewModel.isCarLoadError
                                .postValue(Boolean.valueOf(true));

                        exploreCarsViewModel.useCase.searchCars(geoLoc, filterSortState, CarSortField.MAKE, documentLoader);
                        break;
                    }

                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("filterSortState");
                    throw null;
                }
                break;
            }

            // Any other kind: target is a callback that takes the bank item's index, and payload is
            // the BankItem.
            default: {
                Function1 onOptionsClick = (Function1) this.target;
                BankValue bankItem = (BankValue) this.payload;

                int defaultIndex = BankDivisionAdapter.RemovedBankViewHolder.DEFAULT_INDEX;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                Intrinsics.checkNotNullParameter(onOptionsClick, "$onOptionsClick");
                Intrinsics.checkNotNullParameter(bankItem, "$bankItem");
                // The callback receives only the item's index, not the item itself.
                onOptionsClick.invoke(bankItem.index);
                break;
            }
        }
    }

    /**
     * Chooses the branch in onClick: 0 for the search, anything else for the bank-item callback.
     */
    public final int kind;
    /**
     * Second object for the chosen branch: a FilterState for kind 0, a BankValue otherwise.
     */
    public final Object payload;
}
