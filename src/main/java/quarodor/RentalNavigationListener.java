package quarodor;

import com.welvolin.rentals.model.Rental;

/**
 * Callbacks from the rental detail screens to whatever handles navigation.
 */
public interface RentalNavigationListener {
    void onDocumentClicked(String name);

    void onRatingSelected(String rentalId, String message);

    void onContactClicked(String contact);

    void onRentalChanged(Rental rental);
}
