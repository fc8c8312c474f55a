/*
 * Lets a holder hand out its AppComponent through one getter.
 */
package app.component;

public interface AppComponentProvider {

    AppComponent getAppComponent();
}
