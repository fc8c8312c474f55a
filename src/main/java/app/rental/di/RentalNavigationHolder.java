/*
 * Exposes a RentalNavigationComponent, the input the RentalDependencyComponent constructor takes.
 */
package app.rental.di;

public interface RentalNavigationHolder {
  RentalNavigationComponent getNavigation();
}
