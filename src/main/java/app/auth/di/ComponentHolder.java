/*
 * Gives access to the AppComponent that holds application-wide dependencies.
 */
package app.auth.di;

public interface ComponentHolder {
    AppComponent getComponent();
}
