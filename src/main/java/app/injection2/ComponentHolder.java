/*
 * Exposes an AppDependencies instance, the parent that AppComponent reads its shared objects from.
 */
package app.injection2;

public interface ComponentHolder {

    AppDependencies getComponent();
}
