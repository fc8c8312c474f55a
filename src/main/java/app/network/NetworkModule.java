/*
 * Holds a NetworkDependencies instance and does no work of its own.
 */
package app.network;

public final class NetworkModule {
    public final NetworkDependencies dependencies;

    public NetworkModule(NetworkDependencies dependencies) {
        this.dependencies = dependencies;
    }
}
