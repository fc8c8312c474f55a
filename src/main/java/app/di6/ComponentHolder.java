/*
 * Supplies an AppDependencies instance; FragmentComponent is one implementation of that type.
 */
package app.di6;

public interface ComponentHolder {
    AppDependencies getComponent();
}
