/*
 * Single accessor for an AppDependencies instance, the type FlowComponent's constructor requires.
 */
package app.di.flow;

public interface DependencyProvider {
    AppDependencies getDependencies();
}
