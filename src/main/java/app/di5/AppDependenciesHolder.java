/*
 * Exposes the AppDependencies that an AppComponent is constructed from.
 */
package app.di5;

public interface AppDependenciesHolder {
    public abstract AppDependencies getDependencies();
}
