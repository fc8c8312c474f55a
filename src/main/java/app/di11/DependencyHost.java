/*
 * Marks an object that can hand out the AppDependencies that a ComponentGraph is built from.
 */
package app.di11;

public interface DependencyHost {

    AppDependencies getComponent();
}
