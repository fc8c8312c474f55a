/*
 * Maps each rentalLiveData change to the car year. It ignores the argument, reads the view model's
 * current rental, and falls back to an empty string when the rental or its year is null.
 */
package quarodor;

import androidx.arch.core.util.Function;

import com.welvolin.rentals.model.Rental;

public final class CarYearMapper implements Function {
    public final RentalRatingViewModel viewModel;

    public CarYearMapper(RentalRatingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final Object apply(Object it) {
        Rental current = this.viewModel.rentalLiveData.getValue();
        String carYear = current != null ? current.getCarYear() : null;
        if (carYear == null) {
            carYear = "";
        }

        return carYear;
    }
}
