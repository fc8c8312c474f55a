/*
 * Exposes one accessor that returns the PartialDependencies bundle.
 */
package app.di6;

public interface PartialProvider {
    PartialDependencies partialDependencies();
}
