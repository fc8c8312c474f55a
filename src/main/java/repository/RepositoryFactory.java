/*
 * Each get() asks all three providers again and builds a fresh AuthRepositoryImpl, passing the
 * user repository, session store and remote config in that order. The providers are raw, so a
 * provider of the wrong type is caught only by the casts, as a ClassCastException during get().
 */
package repository;

import app.driver.SessionStore;
import app.profile2.AuthRepositoryImpl;
import app.auth.UserRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import navigation.RemoteConfigSource;

/** Builds the authentication graph's AuthRepository over the user repository, the session and remote config. */
public final class RepositoryFactory implements Factory {
    private final Provider userRepository;
    private final Provider session;
    private final Provider remoteConfig;

    public RepositoryFactory(Provider userRepository, Provider session, Provider remoteConfig) {
        this.userRepository = userRepository;
        this.session = session;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Object get() {
        return new AuthRepositoryImpl((UserRepository) userRepository.get(), (SessionStore) session.get(),
                (RemoteConfigSource) remoteConfig.get());
    }
}
