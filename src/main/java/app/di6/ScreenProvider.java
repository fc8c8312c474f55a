/*
 * Exposes one accessor that returns the ScreenDependencies bundle.
 */
package app.di6;

public interface ScreenProvider {
    ScreenDependencies screenDependencies();
}
