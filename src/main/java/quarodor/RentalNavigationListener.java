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

    /** Opens a downloaded document file with an app for its content type. */
    void openFile(String path, String contentType);

    /** Opens the document's URL in an online document viewer, when it cannot be downloaded or opened. */
    void openInGoogleDocs(String url);
}
