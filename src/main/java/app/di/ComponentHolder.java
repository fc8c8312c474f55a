/*
 * Gives access to the app-wide AppComponent from whatever implements it.
 */
package app.di;

public interface ComponentHolder {
    AppComponent getAppComponent();
}
