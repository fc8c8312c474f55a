package auth2;

/**
 * Authentication module dependencies provider.
 */
public interface AuthDependenciesProvider {

    /**
     * Get the authDependencies
     */
    AuthDependencies getAuthDependencies();
}
