/*
 * On each get(), reads the current SessionState from the provider and wraps it in a new
 * SessionSource, so calls return distinct objects.
 */
package ads2;

public final class SessionSourceFactory implements Provider {
    public final LazyProvider3<SessionState> stateProvider;

    public SessionSourceFactory(LazyProvider3<SessionState> stateProvider) {
        this.stateProvider = stateProvider;
    }

    @Override
    public final Object get() {
        SessionState state = stateProvider.get();
        return new SessionSource(state);
    }
}
