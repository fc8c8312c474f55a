/*
 * A factory whose kind field selects what get builds from five untyped providers. Kind 0 builds a
 * new SsnViewModel from navigator, repository, analytics, user manager and remote config
 * providers. Any other kind derives an OkHttp client from a base client, adds the auth
 * interceptor, 60-second timeouts and a token-refreshing authenticator, then builds an Apollo
 * GraphQL client on it with an HTTP cache and custom scalar adapters. get caches nothing, so each
 * call makes a new object unless the caller wraps it, as ComponentGraph does with DoubleCheck.
 */
package app.di11;

import app.bgc.flow.FlowNavigator;
import app.driver.SessionStore;
import app.support3.AuthHeaderInterceptor;
import bgc.analytics.AppSettings;
import com.apollographql.apollo.cache.http.ApolloHttpCache;
import com.apollographql.apollo.api.cache.http.HttpCacheStore;
import com.apollographql.apollo.ApolloClient;
import com.welvolin.authentication.network.TokenAuthenticator;
import com.welvolin.authentication.network.TokenRefresher;
import com.welvolin.bgc.data.BgcRepository;
import com.welvolin.graphql.api.type.CustomType;
import dagger.internal.Factory;
import javax.inject.Provider;
import network.ClientCustomizers;
import navigation.RemoteConfigSource;
import okhttp3.OkHttpClient;
import adapters.DateTimeAdapter;
import adapters.IdAdapter;
import ssn.SsnViewModel;
import java.util.concurrent.TimeUnit;

public final class ProviderFactory implements Factory {

    /**
     * The meaning and type of each provider depend on kind; get casts them, so mismatched wiring
     * fails with a ClassCastException at get time, not at construction.
     */
    public final Provider firstDependency;

    public final Provider secondDependency;

    public final Provider thirdDependency;

    public final Provider fourthDependency;

    public final Provider fifthDependency;

    // 0 builds the background-check view model; any other kind builds the GraphQL client
    public final int kind;


    public ProviderFactory(
            Provider firstDependency,
            Provider secondDependency,
            Provider thirdDependency,
            Provider fourthDependency,
            Provider fifthDependency,
            int kind
    ) {

        this.kind = kind;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
        this.fourthDependency = fourthDependency;
        this.fifthDependency = fifthDependency;
    }

    @Override
    public final Object get() {

        switch (this.kind) {
            case 0: {
                // The five providers are read here in argument order, so with uncached providers
                // each view model gets whatever they return at this moment.
                SsnViewModel viewModel = new SsnViewModel(
                        (FlowNavigator) this.firstDependency.get(),
                        (BgcRepository) this.secondDependency.get(),
                        (AppSettings) this.thirdDependency.get(),
                        (SessionStore) this.fourthDependency.get(),
                        (RemoteConfigSource) this.fifthDependency.get()
                );

                return viewModel;
            }
            default: {
                OkHttpClient okHttpClient = (OkHttpClient) this.firstDependency.get();
                HttpCacheStore cacheStore = (HttpCacheStore) this.secondDependency.get();
                SessionStore userManager = (SessionStore) this.thirdDependency.get();
                TokenRefresher tokenRefresher = (TokenRefresher) this.fourthDependency.get();
                AuthHeaderInterceptor authenticator = (AuthHeaderInterceptor) this.fifthDependency.get();

                // newBuilder starts from the base client's settings but returns a separate
                // builder, so the changes below leave the injected client as it was.
                OkHttpClient.Builder builder = okHttpClient.newBuilder();
                // Timeouts and the authenticator set below replace any the customizers set, and
                // the auth interceptor is added after any interceptors they add.
                ClientCustomizers.instance.getValue().customize(builder);
                builder.addInterceptor(authenticator);
                TimeUnit unit = TimeUnit.SECONDS;
                builder.connectTimeout(60L, unit);
                builder.readTimeout(60L, unit);
                builder.writeTimeout(60L, unit);
                // OkHttp consults the authenticator on an HTTP 401 challenge; it is built from the
                // third and fourth providers, the user manager and the token refresher.
                builder.authenticator(new TokenAuthenticator(userManager, tokenRefresher));

                ApolloClient.Builder apolloBuilder = ApolloClient.builder();
                apolloBuilder.serverUrl(com.lanletor.coremodule.core.ServerSettings.url("https://api.rentals.example"));
                // The response cache wraps the injected cache store, and the client built from
                // builder carries every change made above.
                apolloBuilder.httpCache(new ApolloHttpCache(cacheStore));
                apolloBuilder.okHttpClient(builder.build());
                // Registers adapters for the schema's DATETIME and ID custom scalars, so fields of
                // those types are converted by DateTimeAdapter and IdAdapter.
                CustomType dateTimeType = CustomType.DATETIME;
                DateTimeAdapter dateTimeAdapter = new DateTimeAdapter();
                apolloBuilder.addCustomTypeAdapter(dateTimeType, dateTimeAdapter);
                CustomType idType = CustomType.ID;
                IdAdapter idAdapter = new IdAdapter();
                apolloBuilder.addCustomTypeAdapter(idType, idAdapter);
                return apolloBuilder.build();
            }
        }
    }
}
