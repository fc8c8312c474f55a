/*
 * Lets a host hand out the BookingFlowDependencies that BookingFlowComponent's constructor needs.
 */
package app.bookingflow;

public interface BookingFlowComponentProvider {
    BookingFlowDependencies bookingFlowDependencies();
}
