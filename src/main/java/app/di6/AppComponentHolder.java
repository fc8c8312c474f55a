/*
 * Supplies an AppComponent, the source ActivityComponent draws its shared objects from.
 */
package app.di6;

public interface AppComponentHolder {
    AppComponent getAppComponent();
}
