/*
 * Single accessor for the application-wide AppComponent.
 */
package app.di.modules;

public interface ComponentHolder {
    AppComponent getComponent();
}
