/*
 * Exposes a RentalAnalyticsComponent, the input the RentalScreenComponent constructor takes.
 */
package app.rental.di;

public interface RentalScreenComponentHolder {
  RentalAnalyticsComponent getRentalDependencies();
}
