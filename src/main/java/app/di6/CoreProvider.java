/*
 * Exposes a single accessor that returns the CoreDependencies bundle.
 */
package app.di6;

public interface CoreProvider {
    CoreDependencies coreDependencies();
}
