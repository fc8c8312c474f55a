/*
 * Lets a holder hand out the BookingDependencies that BookingComponent is built from.
 */
package app.booking.di;

public interface BookingComponentProvider {
	BookingDependencies getBookingDependencies();
}
