/*
 * Lets a host hand out the LoginParentComponent that a LoginComponent reads its dependencies from.
 */
package app.auth.di2;

public interface LoginComponentParentProvider {

    LoginParentComponent getComponent();
}
