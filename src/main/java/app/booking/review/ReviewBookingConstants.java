/*
 * Holds the shared booking type constant, set to BookingType.NEW_BOOKING.
 */
package app.booking.review;

import rental.BookingType;

public final class ReviewBookingConstants {

    public static final BookingType DEFAULT_BOOKING_TYPE = BookingType.NEW_BOOKING;
}
