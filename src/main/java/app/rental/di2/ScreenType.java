/*
 * Rental groups a screen can show; loadRentals maps each group to repository statuses.
 */
package app.rental.di2;

public enum ScreenType {
    CURRENT,
    PENDING,
    PAST
}
