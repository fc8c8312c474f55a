/*
 * Implements ProfileRepository by sending GraphQL operations through the injected ApolloClient and
 * exposing them as RxJava types. Each method wraps the Apollo call with Rx2Apollo and narrows the
 * stream with singleOrError. It then either hands the response to a mapper function that returns
 * the Completable deciding the outcome, or maps it into a BelsaroTokenResponse.
 */
package profile.repository;

import com.welvolin.explore_car.data.ExploreCarsMapper;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.welvolin.graphql.api.AndroidAccountDeletionRequestMutation;
import com.welvolin.graphql.api.AndroidFetchBelsaroTokenQuery;
import com.welvolin.graphql.api.AndroidUpdateBelsaroTokenMutation;
import com.welvolin.profile.data.BelsaroTokenResponse;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.plugins.RxJavaPlugins;

import app.map.CalendarMath;

import graphql.mapping.ResponseMapper;

import app.ui.flow.ProfileUpdateMapper;

import auth.register.GraphQlMapper;

public final class ProfileApiRepository implements ProfileRepository {

    public final ApolloClient apolloClient;

    public ProfileApiRepository(ApolloClient apolloClient) {
        this.apolloClient = apolloClient;
    }

    @Override
    public final Completable updateProfile(String about) {
        // singleOrError makes the stream fail if Apollo emits no response or more than one, so
        // each operation must yield exactly one.
        Single single = Rx2Apollo.from(this.apolloClient.mutate(CalendarMath.createUpdateProfileMutation(null, about))).singleOrError();
        ProfileUpdateMapper function = ProfileUpdateMapper.PROFILE_UPDATE;
        // Wrapping SingleFlatMapCompletable in onAssembly works like the flatMapCompletable call
        // in deleteAccount: the stream completes or fails as the mapper's Completable does.
        return RxJavaPlugins.onAssembly(new SingleFlatMapCompletable(single, function));
    }

    @Override
    public final Completable updateBelsaroToken(String userId, String token) {
        Single single = Rx2Apollo.from(apolloClient.mutate(new AndroidUpdateBelsaroTokenMutation(userId, token))).singleOrError();
        GraphQlMapper function = GraphQlMapper.responseMapper;
        return RxJavaPlugins.onAssembly(new SingleFlatMapCompletable(single, function));
    }

    @Override
    public final Completable deleteAccount() {
        Single single = Rx2Apollo.from(this.apolloClient.mutate(new AndroidAccountDeletionRequestMutation())).singleOrError();
        return single.flatMapCompletable(ResponseMapper.profileUpdate);
    }

    @Override
    public final Single<BelsaroTokenResponse> getBelsaroToken() {
        // map runs before singleOrError, so each response goes through ExploreCarsMapper, and
        // exactly one converted result must come out.
        Single<BelsaroTokenResponse> map = Rx2Apollo.from(this.apolloClient.query(new AndroidFetchBelsaroTokenQuery())).map(ExploreCarsMapper.INSTANCE).singleOrError();
        return map;
    }

}
