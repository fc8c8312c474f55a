/*
 * Apollo GraphQL implementation of TosRemoteSource. acceptTos sends the accept mutation for a
 * version and maps the response to whether it had errors. fetchTosVersion runs the version query
 * and maps each response through TosVersionMapper. Each Rx Apollo stream is turned into a Single,
 * and the request is made when that Single is subscribed.
 */
package app.tos;

import app.adapters.TosVersionMapper;

import com.welvolin.graphql.api.AcceptTosMutation;
import com.welvolin.graphql.api.TosVersionQuery;

import io.reactivex.Observable;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;


import io.reactivex.internal.operators.single.SingleMap;
import com.apollographql.apollo.ApolloClient;
import io.reactivex.Single;
import com.apollographql.apollo.rx2.Rx2Apollo;

public final class ApolloTosRemoteSource implements app.tos.TosRemoteSource {
    public final ApolloClient apolloClient;

    public ApolloTosRemoteSource(ApolloClient authApolloClient) {
        super();
        this.apolloClient = authApolloClient;
    }

    // Emits true when the accept mutation response carries no errors.
    @Override
    public Single<Boolean> acceptTos(String version) {
        // GraphQL errors in the response give false rather than a failed Single. singleOrError
        // fails if the call emits no response or more than one.
        return RxJavaPlugins.onAssembly(new SingleMap(Rx2Apollo.from(this.apolloClient.mutate(new AcceptTosMutation(version))).singleOrError(), response -> !((com.apollographql.apollo.api.Response<?>) response).hasErrors()));
    }

    // Emits the first current ToS version, failing when the response has no data.
    @Override
    public Single<String> fetchTosVersion() {
        // firstOrError keeps only the first mapped value and disposes the query stream after it. A
        // stream that completes without emitting fails with NoSuchElementException.
        Observable versions = RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.observable.ObservableMap(Rx2Apollo.from(this.apolloClient.query(new TosVersionQuery())), TosVersionMapper.INSTANCE));
        Objects.requireNonNull(versions);
        return versions.firstOrError();
    }
}
