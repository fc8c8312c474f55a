/*
 * Two booking kinds, with ordinals 0 for NEW_BOOKING and 1 for EXTEND_RENTAL.
 */
package rental;

public enum BookingType {
    NEW_BOOKING,
    EXTEND_RENTAL
}
