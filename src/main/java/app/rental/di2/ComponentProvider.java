/*
 * Hands out the RentalsDependencies that RentalComponent builds all its providers from.
 */
package app.rental.di2;

public interface ComponentProvider {
    RentalsDependencies getComponent();
}
