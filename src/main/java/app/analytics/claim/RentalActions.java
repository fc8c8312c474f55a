/*
 * Declares the actions a rental damage-claim screen can trigger: selection, messages, loading
 * indicators, navigation, claim submission, rental updates, flags and filters.
 */
package app.analytics.claim;

import java.util.Map;

public interface RentalActions {
    void clearSelection();

    void showMessage(String message);

    void refresh();

    void goBack();

    /**
     * Takes the rental id first and the claim id second; implementations must keep that order.
     */
    void submitClaim(String rentalId, String claimId);

    void reset();

    void setFlags(boolean locked, boolean offline, boolean completed);

    void openDetail(String rentalId);

    void load();

    void updateRental(String reason, String rentalId);

    void showLoading();

    void hideLoading();

    void onBack();

    void openClaims();

    void openRentals();

    void setFilters(Map<String, Boolean> statusFilters, Map<String, Boolean> typeFilters);
}
