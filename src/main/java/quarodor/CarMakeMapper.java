/*
 * Maps each rentalLiveData change to the car make. It ignores the argument, reads the view model's
 * current rental, and falls back to an empty string when the rental or its make is null.
 */
package quarodor;

import androidx.arch.core.util.Function;

import com.welvolin.rentals.model.Rental;

public final class CarMakeMapper implements Function {
    public final RentalRatingViewModel viewModel;

    public CarMakeMapper(RentalRatingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final Object apply(Object it) {
        Rental current = this.viewModel.rentalLiveData.getValue();
        String carMake = current != null ? current.getCarMake() : null;
        if (carMake == null) {
            carMake = "";
        }

        return carMake;
    }
}
