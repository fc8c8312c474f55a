/*
 * Navigation operations used by the cancel flow: back, contact, policy and support pages, and the
 * cancel and reason screens.
 */
package rental.cancel.ui;

import android.app.Activity;

import com.welvolin.rentals.model.Rental;

public interface CancelRentalNavigation {
    void navigateBack();

    void openContact(Activity activity);

    void openPolicy();

    void openSupportLink(Activity activity);

    void showCancelReason(Rental rental);

    void showCancelScreen();
}
