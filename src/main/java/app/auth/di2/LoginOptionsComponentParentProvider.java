/*
 * Lets a host hand out the LoginOptionsParentComponent used to build a LoginOptionsComponent.
 */
package app.auth.di2;

public interface LoginOptionsComponentParentProvider {

    LoginOptionsParentComponent getLoginOptionsComponent();
}
