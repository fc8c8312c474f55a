/*
 * Exposes a single factory method returning an AppDependencies instance.
 */
package app.messages.di;

public interface ComponentProvider {
    AppDependencies createComponent();
}
