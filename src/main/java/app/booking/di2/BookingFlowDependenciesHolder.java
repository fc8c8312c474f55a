package app.booking.di2;

/**
 * Exposes the booking flow dependencies.
 */
public interface BookingFlowDependenciesHolder {
    /**
     * Lets a host expose BookingFlowDependencies so the flow can build its component.
     */
    BookingFlowDependencies getDependencies();
}
