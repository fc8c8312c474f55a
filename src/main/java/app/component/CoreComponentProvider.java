/*
 * Lets a holder hand out its CoreComponent through one getter.
 */
package app.component;

public interface CoreComponentProvider {

    CoreComponent getCoreComponent();
}
