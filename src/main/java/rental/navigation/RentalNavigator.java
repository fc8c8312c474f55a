/*
 * Navigation contract for the rental screens: sixteen abstract actions plus one default method,
 * onActionClicked, which routes straight to openHelp so implementers get it without writing it.
 */
package rental.navigation;

import androidx.fragment.app.Fragment;

import com.welvolin.rentals.model.Rental;

public interface RentalNavigator {
    void showFragments();
    void goBack();
    void openMainScreen();
    void openRentalFragment(Fragment fragment, String tag);
    void openHelp();
    void openSupport();
    void openDashboard();
    void openQuaroDor(Rental rental);
    void openCancelRental(Rental rental);
    void openCarReturn(String extraRentalId, String extraCarId, int extraReturnType);
    /**
     * AppRentalNavigator uses the second argument as the receiver id for the dialog's message
     * action.
     */
    void showContactDialog(String carContact, String carContact1);
    void openChat(String receiverImage);
    void openMap(double latitude, double longitude);
    void openCarDetails(String data);
    void showRentalRating(Rental rental);
    void openLink(String learnMoreLink);

    /** A pending pickup's contact action: the help and contacts screen. */
    default void onActionClicked() {
        openHelp();
    }
}
