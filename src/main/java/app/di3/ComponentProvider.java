/*
 * Exposes a BookingFlowAppComponent, the source that the booking flow's providers read from.
 */
package app.di3;

public interface ComponentProvider {
   BookingFlowAppComponent getComponent();
}
