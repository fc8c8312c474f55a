/*
 * Forwards each RentalActions call to a DamageReportTracker. Every method passes its arguments
 * through unchanged and in the same order. The adapter adds no state, checks or threading of its
 * own, so any behaviour comes from the tracker.
 */
package app.analytics.claim;

import java.util.Map;

public final class RentalActionsDelegate implements RentalActions {
    /**
     * Set once in the constructor; each action method reads it without a null check, so a null
     * tracker fails on the first call.
     */
    public final DamageReportTracker delegate;

    /**
     * The tracker is stored as given; wrapping it does not call it.
     */
    public RentalActionsDelegate(DamageReportTracker damageReportTracker) {
        this.delegate = damageReportTracker;
    }

    @Override
    public void clearSelection() {
        this.delegate.clearSelection();
    }

    @Override
    public void showMessage(String message) {
        this.delegate.showMessage(message);
    }

    @Override
    public void refresh() {
        this.delegate.refresh();
    }

    @Override
    public void goBack() {
        this.delegate.goBack();
    }

    @Override
    public void submitClaim(String rentalId, String claimId) {
        this.delegate.submitClaim(rentalId, claimId);
    }

    @Override
    public void reset() {
        this.delegate.reset();
    }

    @Override
    public void setFlags(boolean locked, boolean offline, boolean completed) {
        this.delegate.setFlags(locked, offline, completed);
    }

    @Override
    public void openDetail(String rentalId) {
        this.delegate.openDetail(rentalId);
    }

    @Override
    public void load() {
        this.delegate.load();
    }

    /**
     * Keeps the reason-then-rentalId order that the tracker expects.
     */
    @Override
    public void updateRental(String reason, String rentalId) {
        this.delegate.updateRental(reason, rentalId);
    }

    @Override
    public void showLoading() {
        this.delegate.showLoading();
    }

    @Override
    public void hideLoading() {
        this.delegate.hideLoading();
    }

    @Override
    public void onBack() {
        this.delegate.onBack();
    }

    @Override
    public void openClaims() {
        this.delegate.openClaims();
    }

    @Override
    public void openRentals() {
        this.delegate.openRentals();
    }

    @Override
    public void setFilters(Map<String, Boolean> statusFilters, Map<String, Boolean> typeFilters) {
        this.delegate.setFilters(statusFilters, typeFilters);
    }
}
