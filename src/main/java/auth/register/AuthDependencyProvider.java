/*
 * Lets a host expose the AuthDependencies that AuthComponent is built from.
 */
package auth.register;

public interface AuthDependencyProvider {
    AuthDependencies getAuthDependencies();
}
