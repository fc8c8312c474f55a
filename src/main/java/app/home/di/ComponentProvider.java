/*
 * Lets holders of this interface reach the app-wide AppComponent.
 */
package app.home.di;

public interface ComponentProvider {
    AppComponent getComponent();
}
