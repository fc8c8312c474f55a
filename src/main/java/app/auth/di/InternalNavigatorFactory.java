package app.auth.di;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import rental.cancel.host.FragmentHost;

/**
 * Builds the authentication activity's RegisterNavigator from its fragment host and the executor
 * fragment changes run on.
 */
public final class InternalNavigatorFactory implements Factory<RegisterNavigator> {
    public final Provider<FragmentHost> hostProvider;
    public final Provider<Executor> executorProvider;

    public InternalNavigatorFactory(Provider hostProvider, Provider executorProvider, int kind) {
        this.hostProvider = hostProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public RegisterNavigator get() {
        return new AuthFragmentNavigator(hostProvider.get(), executorProvider.get());
    }
}
