/*
 * Exposes RentalViewModelDependencies, the input the RentalViewModelComponent constructor takes.
 */
package app.rental.di;

public interface RentalViewModelDependenciesHolder {
  RentalViewModelDependencies getViewModelDependencies();
}
