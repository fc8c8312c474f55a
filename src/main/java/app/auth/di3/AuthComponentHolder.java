/*
 * Exposes the AuthComponent that its owner makes available for auth injection.
 */
package app.auth.di3;

public interface AuthComponentHolder {
    AuthComponent getComponent();
}
