/*
 * Kotlin callback that loadMoreRentals uses for each successful result. It appends the new rentals
 * to the current list, sorts the whole list again, and refreshes the empty flag, the overview and
 * the info card.
 */
package app.rental.di2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import com.welvolin.rentals.model.Rental;

import extensions.LiveDataExtensionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.rentals.RentalStatusUtils;

import kotlin.Unit;

import java.util.Comparator;
import java.util.List;

// Appends loaded rentals to the current list
public final class RentalsLoadedHandler extends Lambda implements Function1 {
        public final RentalOverviewViewModel viewModel;

    public RentalsLoadedHandler(RentalOverviewViewModel viewModel) {
            super(1);
            this.viewModel = viewModel;
    }

    // Обновляем список через LiveData
    @Override
    public final Object invoke(Object o) {
            List rentalList = (List) o;
            // A null current list counts as empty, so the first result still publishes. The merged
            // list is sorted as a whole, so new rentals can land anywhere, not only at the end.
            viewModel.rentals.setValue(
                    CollectionsKt.sortedWith(
                            CollectionsKt.plus(
                                    LiveDataExtensionsKt.valueOr(viewModel.rentals, EmptyList.INSTANCE),
                                    rentalList), (Comparator) RentalStatusUtils.sortComparator.getValue()));
            viewModel.isListEmpty.setValue(
                    viewModel.rentals.getValue() == null || viewModel.rentals.getValue().isEmpty());
            // The overview is recomputed from the top of the merged list, so new rentals can
            // change which rental it describes. An empty merge leaves the info card untouched.
            if (!(viewModel.rentals.getValue() == null || viewModel.rentals.getValue().isEmpty())) {
                List<Rental> listValue = viewModel.rentals.getValue();
                Rental firstRental = listValue != null ? CollectionsKt.getOrNull(listValue, 0) : null;
                if (firstRental != null) {
                    RentalOverviewViewModel.updateRentalOverview(viewModel, firstRental);
                }

                viewModel.isRentalInfoVisible.setValue(true);
            }

            return Unit.INSTANCE;
    }
}
