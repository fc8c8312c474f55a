/*
 * Exposes one accessor that hands out a ScreenDependencies instance.
 */
package bgc.screen.di;

public interface DependenciesProvider {
    ScreenDependencies dependencies();
}
