package app.auth.di;

import com.apollographql.apollo.ApolloClient;

import app.profile2.ApolloAuthRemoteSource;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds the sign-in GraphQL source from the authenticated client and the plain (no-auth) client. */
public final class AuthClientFactory implements Factory {
    private final Provider authClient;
    private final Provider noAuthClient;

    public AuthClientFactory(Provider authClient, Provider noAuthClient, int kind) {
        this.authClient = authClient;
        this.noAuthClient = noAuthClient;
    }

    @Override
    public Object get() {
        return new ApolloAuthRemoteSource((ApolloClient) noAuthClient.get(), (ApolloClient) authClient.get());
    }
}
