/*
 * Exposes one accessor that returns the FullDependencies bundle.
 */
package app.di6;

public interface FullProvider {
    FullDependencies fullDependencies();
}
