package bookingflow.inject;

/**
 * Implemented by whatever holds the dependencies needed to construct a ReviewBookingComponent.
 */
public interface DependenciesProvider {
  /**
   * @return The {@link BookingFlowDependencies} implementation that can be used by
   *     {@link ReviewBookingComponent} instance constructors.
   */
  BookingFlowDependencies getComponent();
}
